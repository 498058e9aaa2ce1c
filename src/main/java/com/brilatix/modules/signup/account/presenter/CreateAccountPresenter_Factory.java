/*
 * Builds CreateAccountPresenter instances for Dagger from eight javax.inject providers that are
 * held for the factory's lifetime. Each get() call pulls one value from every provider and passes
 * them in order to newInstance, which calls the presenter constructor. create() builds a factory
 * around a set of providers. newInstance builds a presenter directly when the caller already holds
 * the dependencies.
 */
package com.brilatix.modules.signup.account.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.account.contract.CreateAccountContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the two qualifier annotation names that appear on this presenter's injected parameters,
 * so Dagger can match each qualified parameter to a binding with the same qualifier.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
public final class CreateAccountPresenter_Factory implements Factory<CreateAccountPresenter> {
  // Each provider field is set once in the constructor and read only in get(), so one factory can
  // serve any number of get() calls without changing state.
  public final Provider<CreateAccountContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Only stores the providers and calls none of them, so no dependency is created until get()
  // runs. A null provider fails only at that point, with a NullPointerException.
  public CreateAccountPresenter_Factory(Provider<CreateAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<TokenProvider> tokenProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenProvider = tokenProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Java evaluates arguments left to right, so the providers are queried in field order. If one
  // throws, the rest are not called and no presenter is built. Every call creates a new presenter;
  // whether its dependencies are shared depends on how each provider is scoped.
  @Override
  public CreateAccountPresenter get() {
    return newInstance(routerProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), tokenProvider.get(), buildingsPublicRepositoryProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Takes the providers in the same order as the constructor and returns a factory around them
  // without calling any of them.
  public static CreateAccountPresenter_Factory create(
      Provider<CreateAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<TokenProvider> tokenProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CreateAccountPresenter_Factory(routerProvider, localizedStringsProvider, sharedPreferencesProvider, tokenProvider, buildingsPublicRepositoryProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Forwards the values in order with no null checks and no provider lookups. The parameter order
  // must match the CreateAccountPresenter constructor exactly: router, strings, preferences,
  // token, buildings repository, track repository, scope, dispatchers.
  public static CreateAccountPresenter newInstance(CreateAccountContract.Router router,
      LocalizedStringsProvider localizedStringsProvider, SharedPreferences sharedPreferences,
      TokenProvider tokenProvider, BuildingsPublicRepository buildingsPublicRepository,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new CreateAccountPresenter(router, localizedStringsProvider, sharedPreferences, tokenProvider, buildingsPublicRepository, trackRepository, coroutineScope, dispatchersProvider);
  }
}
