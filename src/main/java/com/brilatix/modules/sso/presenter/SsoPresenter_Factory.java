/*
 * Supplies SsoPresenter instances for Dagger from twelve providers, one per constructor parameter.
 * The constructor and create() only store the providers. get() asks each provider for a value, in
 * the constructor's parameter order, and passes them to newInstance, which calls SsoPresenter's
 * constructor. newInstance can also be called directly when the caller already holds every
 * dependency.
 */
package com.brilatix.modules.sso.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.sso.router.SsoRouter;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.SsoRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the two qualifier annotations that SsoPresenter's constructor parameters carry; the
 * scope metadata is empty, and the factory itself keeps no instance between calls.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class SsoPresenter_Factory implements Factory<SsoPresenter> {
  // Each provider field is read only in get(), so no provider is called until a presenter is
  // requested.
  public final Provider<SsoRepository> ssoRepositoryProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SsoRouter> ssoRouterProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Stores the providers without calling them or checking them for null; a null provider shows up
  // only as a NullPointerException when get() dereferences it.
  public SsoPresenter_Factory(Provider<SsoRepository> ssoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SsoRouter> ssoRouterProvider, Provider<TokenProvider> tokenProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.ssoRepositoryProvider = ssoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.ssoRouterProvider = ssoRouterProvider;
    this.tokenProvider = tokenProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Calls all twelve providers on every request, left to right, and builds a fresh SsoPresenter
  // each time; if any provider throws, the presenter is not built and the providers after it in
  // the list are not called.
  @Override
  public SsoPresenter get() {
    return newInstance(ssoRepositoryProvider.get(), authRepositoryProvider.get(), localizedStringsProvider.get(), ssoRouterProvider.get(), tokenProvider.get(), userInfoRepositoryProvider.get(), sharedPreferencesProvider.get(), themeRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Same as calling the constructor with the providers in the same order; the order matters
  // because get() forwards their values to newInstance by position.
  public static SsoPresenter_Factory create(Provider<SsoRepository> ssoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SsoRouter> ssoRouterProvider, Provider<TokenProvider> tokenProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SsoPresenter_Factory(ssoRepositoryProvider, authRepositoryProvider, localizedStringsProvider, ssoRouterProvider, tokenProvider, userInfoRepositoryProvider, sharedPreferencesProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Calls the SsoPresenter constructor directly with ready values and does no null checks of its
  // own. DaggerSsoComponent builds the presenter with the same argument order by calling the
  // constructor itself, after passing each AppComponent value through checkNotNullFromComponent.
  public static SsoPresenter newInstance(SsoRepository ssoRepository,
      AuthRepository authRepository, LocalizedStringsProvider localizedStringsProvider,
      SsoRouter ssoRouter, TokenProvider tokenProvider,
      UserInfoRepository userInfoRepository, SharedPreferences sharedPreferences,
      ThemeRepository themeRepository, BuildingsPublicRepository buildingsPublicRepository,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new SsoPresenter(ssoRepository, authRepository, localizedStringsProvider, ssoRouter, tokenProvider, userInfoRepository, sharedPreferences, themeRepository, buildingsPublicRepository, trackRepository, coroutineScope, dispatchersProvider);
  }
}
