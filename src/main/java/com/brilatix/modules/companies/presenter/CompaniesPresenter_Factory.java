/*
 * Creates CompaniesPresenter instances from eight providers. create stores them, and each get()
 * pulls one value from every provider in constructor order and hands them to newInstance, which
 * calls the constructor directly. No instance is cached here, so each get() yields a new presenter
 * and queries every provider again; any scoping belongs to the providers passed in. newInstance
 * can also be called alone with ready-made values, bypassing the providers.
 */
package com.brilatix.modules.companies.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.companies.contract.CompaniesContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope metadata marks this binding as unscoped, while the qualifier list names the two
 * qualifier annotations that this binding's dependencies carry.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompaniesPresenter_Factory implements Factory<CompaniesPresenter> {
  // Providers are held instead of values so that each get() obtains instances at that moment; none
  // is null-checked here, so a null provider only fails once get() runs.
  public final Provider<CompaniesContract.Router> routerProvider;

  public final Provider<CompaniesRepository> repositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public CompaniesPresenter_Factory(Provider<CompaniesContract.Router> routerProvider,
      Provider<CompaniesRepository> repositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CompaniesPresenter get() {
    // Provider get() calls run left to right, so a provider that throws stops construction before
    // any later dependency is requested.
    return newInstance(routerProvider.get(), repositoryProvider.get(), buildingsPublicRepositoryProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Static entry point equivalent to the constructor, for callers that assemble the graph from
  // providers.
  public static CompaniesPresenter_Factory create(Provider<CompaniesContract.Router> routerProvider,
      Provider<CompaniesRepository> repositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CompaniesPresenter_Factory(routerProvider, repositoryProvider, buildingsPublicRepositoryProvider, sharedPreferencesProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds a presenter directly from values without any null checks, so nulls reach the
  // CompaniesPresenter constructor unchanged.
  public static CompaniesPresenter newInstance(CompaniesContract.Router router,
      CompaniesRepository repository, BuildingsPublicRepository buildingsPublicRepository,
      SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new CompaniesPresenter(router, repository, buildingsPublicRepository, sharedPreferences, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
