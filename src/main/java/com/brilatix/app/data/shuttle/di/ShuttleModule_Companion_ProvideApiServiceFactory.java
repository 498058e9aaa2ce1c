/*
 * Builds the ShuttleApiService for dependency injection from five network interceptors. The
 * factory holds one provider per interceptor. Each get() call asks every provider for an instance
 * and passes them, in constructor order, to ShuttleModule.Companion.provideApiService. That result
 * is checked for null before it is returned. The static create and provideApiService methods let
 * callers build the factory, or the service itself, without going through get().
 */
package com.brilatix.app.data.shuttle.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.shuttle.services.ShuttleApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here; the class keeps no instance, so each get() call
 * builds a new service.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ShuttleModule_Companion_ProvideApiServiceFactory implements Factory<ShuttleApiService> {
  /**
   * Each provider field is read once per get() call, and together the five supply the interceptors
   * the service is built with.
   */
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * Providers are stored as given with no null check, so a null provider only fails later, when
   * get() dereferences it.
   */
  public ShuttleModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public ShuttleApiService get() {
    // Arguments are evaluated left to right, so the interceptors are obtained in this order, and a
    // failure from any provider happens before the module method runs.
    return provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static ShuttleModule_Companion_ProvideApiServiceFactory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new ShuttleModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
  }

  public static ShuttleApiService provideApiService(BaseUrlInterceptor baseUrlInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      LanguageParameterInterceptor languageParameterInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides throws if the module returns null, so neither this method nor get()
    // ever hands back a null service.
    return Preconditions.checkNotNullFromProvides(ShuttleModule.Companion.provideApiService(baseUrlInterceptor, authHeaderInterceptor, hqoUniversalHeaderInterceptor, languageParameterInterceptor, chuckerInterceptor));
  }
}
