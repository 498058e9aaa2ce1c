/*
 * Builds SelectBuildingPresenter instances for Dagger from twelve javax.inject providers held for
 * the factory's lifetime. get() draws one value from each provider and passes them, in constructor
 * order, to newInstance, which calls the presenter constructor. create() is the static way to
 * build the factory from providers. The factory keeps no state beyond those provider references.
 * Each get() therefore yields a new presenter, and its dependencies are shared or fresh only as
 * their providers make them.
 */
package com.brilatix.modules.signup.building.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.building.contract.SelectBuildingContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.SsoRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the two qualifier annotation names that appear on the presenter's injected parameters.
 * Dagger uses this record to match each qualified parameter to a binding with the same qualifier.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
public final class SelectBuildingPresenter_Factory implements Factory<SelectBuildingPresenter> {
  // The router comes from whatever provider the caller supplies. If that provider caches its
  // value, as a DoubleCheck wrapper does, every presenter built here shares one router.
  public final Provider<SelectBuildingContract.Router> routerProvider;

  // Like every provider field here, this one is assigned once in the constructor and read only in
  // get().
  public final Provider<Context> contextProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<SsoRepository> ssoRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Only stores the providers and resolves nothing, so a null provider shows up only when get()
  // runs, as a NullPointerException.
  public SelectBuildingPresenter_Factory(Provider<SelectBuildingContract.Router> routerProvider,
      Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TokenProvider> tokenProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SsoRepository> ssoRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.defaultModuleCustomizationsProvider = defaultModuleCustomizationsProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ssoRepositoryProvider = ssoRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Arguments are evaluated left to right, so the twelve providers are called in field order. If
  // one throws, the providers after it are not called and no presenter is created. Each successful
  // call returns a new presenter.
  @Override
  public SelectBuildingPresenter get() {
    return newInstance(routerProvider.get(), contextProvider.get(), authRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), defaultModuleCustomizationsProvider.get(), localizedStringsProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get(), ssoRepositoryProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Takes the twelve providers in the same order as the constructor and returns a factory around
  // them without calling any of them.
  public static SelectBuildingPresenter_Factory create(
      Provider<SelectBuildingContract.Router> routerProvider, Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TokenProvider> tokenProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SsoRepository> ssoRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SelectBuildingPresenter_Factory(routerProvider, contextProvider, authRepositoryProvider, buildingsPublicRepositoryProvider, defaultModuleCustomizationsProvider, localizedStringsProvider, tokenProvider, sharedPreferencesProvider, ssoRepositoryProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds one presenter from ready-made values, with no provider lookups and no null checks. The
  // parameter order here is the order every caller must follow.
  public static SelectBuildingPresenter newInstance(SelectBuildingContract.Router router,
      Context context, AuthRepository authRepository,
      BuildingsPublicRepository buildingsPublicRepository,
      DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider,
      LocalizedStringsProvider localizedStringsProvider, TokenProvider tokenProvider,
      SharedPreferences sharedPreferences, SsoRepository ssoRepository,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // Forwards all twelve values in order to the presenter constructor. If that constructor's
    // parameters are reordered, this call and any other direct constructor call, such as the one
    // in the building component, must change with it.
    return new SelectBuildingPresenter(router, context, authRepository, buildingsPublicRepository, defaultModuleCustomizationsProvider, localizedStringsProvider, tokenProvider, sharedPreferences, ssoRepository, trackRepository, coroutineScope, dispatchersProvider);
  }
}
