/*
 * Supplies MiniAppWebIdentifyProviderImpl objects to the injection graph from twelve dependency
 * providers: context, shared preferences, several repositories, a token provider, a coroutine
 * scope, a dispatchers provider and an HTTP inspection interceptor. The providers are captured
 * once, through the constructor or the static create method, and are only resolved when get()
 * runs. get() pulls one value from each provider and hands them in fixed order to newInstance,
 * which calls the class constructor. The factory keeps no state beyond the captured providers, so
 * each get() produces a separate object.
 */
package com.brilatix.app.di.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.PaymentsRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.WebIdentityRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope metadata names no scope, so the factory caches nothing between calls. The qualifier
 * list records the two qualified bindings among the inputs, so rebinding either of those
 * qualifiers changes what reaches the constructor.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class MiniAppWebIdentifyProviderImpl_Factory implements Factory<MiniAppWebIdentifyProviderImpl> {
  // Each provider field is held unresolved. Nothing is requested from it until get() is called, so
  // the factory can exist before its dependencies are ready.
  public final Provider<Context> contextProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<WebIdentityRepository> webIdentityRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<TokenProvider> tokenProviderProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public MiniAppWebIdentifyProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<WebIdentityRepository> webIdentityRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // The constructor only stores the twelve providers and performs no checks. A null provider
    // therefore shows up later, as a NullPointerException inside get().
    this.contextProvider = contextProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.webIdentityRepositoryProvider = webIdentityRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public MiniAppWebIdentifyProviderImpl get() {
    // Resolves the providers left to right in parameter order and passes the results straight
    // through. Calling get() twice calls every provider twice and builds two distinct instances;
    // whether the dependencies themselves repeat depends on each provider.
    return newInstance(contextProvider.get(), userInfoRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), themeRepositoryProvider.get(), sharedPreferencesProvider.get(), webIdentityRepositoryProvider.get(), companiesRepositoryProvider.get(), tokenProviderProvider.get(), paymentsRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get(), chuckerInterceptorProvider.get());
  }

  // Static counterpart of the constructor. It returns a new factory on every call and keeps the
  // same argument order, which must line up with the field assignments.
  public static MiniAppWebIdentifyProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<WebIdentityRepository> webIdentityRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new MiniAppWebIdentifyProviderImpl_Factory(contextProvider, userInfoRepositoryProvider, buildingsPublicRepositoryProvider, themeRepositoryProvider, sharedPreferencesProvider, webIdentityRepositoryProvider, companiesRepositoryProvider, tokenProviderProvider, paymentsRepositoryProvider, coroutineScopeProvider, dispatchersProviderProvider, chuckerInterceptorProvider);
  }

  // Builds the target directly from values that are already resolved, for callers that hold the
  // dependencies themselves. The argument order mirrors the target constructor exactly, so
  // reordering parameters there needs matching changes here and in get().
  public static MiniAppWebIdentifyProviderImpl newInstance(Context context,
      UserInfoRepository userInfoRepository, BuildingsPublicRepository buildingsPublicRepository,
      ThemeRepository themeRepository, SharedPreferences sharedPreferences,
      WebIdentityRepository webIdentityRepository, CompaniesRepository companiesRepository,
      TokenProvider tokenProvider, PaymentsRepository paymentsRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider,
      ChuckerInterceptor chuckerInterceptor) {
    return new MiniAppWebIdentifyProviderImpl(context, userInfoRepository, buildingsPublicRepository, themeRepository, sharedPreferences, webIdentityRepository, companiesRepository, tokenProvider, paymentsRepository, coroutineScope, dispatchersProvider, chuckerInterceptor);
  }
}
