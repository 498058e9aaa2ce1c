/*
 * Builds CompanyDetailsPresenter instances for Dagger from six dependency providers. The
 * constructor, or the static create wrapper, only stores the providers, and nothing is resolved
 * until get(). get() pulls one value from each provider and hands them to newInstance in the
 * presenter's constructor order. Because newInstance always calls the constructor, each get()
 * yields a distinct presenter. Whether the dependencies themselves are shared between presenters
 * depends on the providers passed in.
 */
package com.brilatix.modules.companydetails.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier list names the annotated bindings this factory's dependencies need, so the
 * coroutine scope and dispatchers must come from bindings carrying those qualifiers and not from
 * unqualified ones.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanyDetailsPresenter_Factory implements Factory<CompanyDetailsPresenter> {
  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<CompanyDetailsContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Keeps the providers unresolved, so building the factory never creates any dependency, and a
  // failing provider only fails later inside get().
  public CompanyDetailsPresenter_Factory(Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<CompanyDetailsContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CompanyDetailsPresenter get() {
    // Each provider's get() runs once per call, left to right, so a provider with side effects or
    // costly creation runs every time a presenter is requested.
    return newInstance(companiesRepositoryProvider.get(), routerProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static CompanyDetailsPresenter_Factory create(
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<CompanyDetailsContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CompanyDetailsPresenter_Factory(companiesRepositoryProvider, routerProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Skips the providers for callers that already hold all six values; the arguments go straight to
  // the constructor with no null check here.
  public static CompanyDetailsPresenter newInstance(CompaniesRepository companiesRepository,
      CompanyDetailsContract.Router router, LocalizedStringsProvider localizedStringsProvider,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new CompanyDetailsPresenter(companiesRepository, router, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
