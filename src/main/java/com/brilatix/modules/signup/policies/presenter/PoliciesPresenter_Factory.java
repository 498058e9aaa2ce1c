/*
 * Builds a PoliciesPresenter from thirteen dependencies, each held behind its own Provider. The
 * providers arrive through the constructor or the static create method and are stored unchanged.
 * Each call to get asks every provider for one value, in constructor-parameter order, and passes
 * them all to newInstance, which calls the presenter constructor directly. Nothing is cached here,
 * so every get yields a fresh presenter; whether the dependencies inside it are shared depends
 * only on what each provider returns.
 */
package com.brilatix.modules.signup.policies.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.policies.contract.PoliciesContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.SsoRepository;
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
 * The two strings name, in full, the qualifier annotations involved in this binding. The graph
 * therefore resolves the matching dependencies under those qualified keys rather than by bare
 * type, so an unqualified CoroutineScope or DispatchersProvider binding would not be used for
 * them.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope","com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PoliciesPresenter_Factory implements Factory<PoliciesPresenter> {
  // Each Provider field is read only inside get, once per call. Its value is not fetched when the
  // factory is built, so a dependency is resolved lazily and again on every get.
  public final Provider<Context> contextProvider;

  public final Provider<PoliciesContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<SsoRepository> ssoRepositoryProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Stores the thirteen providers as given, with no null checks. A null provider only fails later,
  // with a NullPointerException at the first get.
  public PoliciesPresenter_Factory(Provider<Context> contextProvider,
      Provider<PoliciesContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SsoRepository> ssoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ssoRepositoryProvider = ssoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.defaultModuleCustomizationsProvider = defaultModuleCustomizationsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PoliciesPresenter get() {
    return newInstance(contextProvider.get(), routerProvider.get(), localizedStringsProvider.get(), userInfoRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get(), ssoRepositoryProvider.get(), authRepositoryProvider.get(), trackRepositoryProvider.get(), defaultModuleCustomizationsProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Static entry point equivalent to the constructor. It keeps the same parameter order, which
  // must match the order the fields are read in get.
  public static PoliciesPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PoliciesContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SsoRepository> ssoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PoliciesPresenter_Factory(contextProvider, routerProvider, localizedStringsProvider, userInfoRepositoryProvider, buildingsPublicRepositoryProvider, tokenProvider, sharedPreferencesProvider, ssoRepositoryProvider, authRepositoryProvider, trackRepositoryProvider, defaultModuleCustomizationsProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Plain constructor call, usable without any providers, for example when a caller already holds
  // resolved instances. Arguments pass through in the same order the PoliciesPresenter constructor
  // declares them.
  public static PoliciesPresenter newInstance(Context context, PoliciesContract.Router router,
      LocalizedStringsProvider localizedStringsProvider, UserInfoRepository userInfoRepository,
      BuildingsPublicRepository buildingsPublicRepository, TokenProvider tokenProvider,
      SharedPreferences sharedPreferences, SsoRepository ssoRepository,
      AuthRepository authRepository, TrackRepository trackRepository,
      DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new PoliciesPresenter(context, router, localizedStringsProvider, userInfoRepository, buildingsPublicRepository, tokenProvider, sharedPreferences, ssoRepository, authRepository, trackRepository, defaultModuleCustomizationsProvider, coroutineScope, dispatchersProvider);
  }
}
