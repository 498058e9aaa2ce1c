/*
 * Supplies AuthApiService for Dagger by delegating to AuthModule.Companion.provideApiService with
 * four network interceptors. The constructor and create() only store the four providers, and
 * nothing is resolved until get(). get() fetches one interceptor from each provider and passes
 * them on. The static provideApiService can also be called directly with ready instances and
 * applies the same null check.
 */
package com.brilatix.app.data.auth.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.auth.services.AuthApiService;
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
 * The empty scope metadata marks this binding as unscoped, and get() keeps no result, so each call
 * goes back to the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_Companion_ProvideApiServiceFactory implements Factory<AuthApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> headerInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public AuthModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> headerInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public AuthApiService get() {
    // The providers are read left to right in parameter order: base URL, header, language, then
    // the Chucker interceptor. The module method receives them in that same order.
    return provideApiService(baseUrlInterceptorProvider.get(), headerInterceptorProvider.get(), languageInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static AuthModule_Companion_ProvideApiServiceFactory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> headerInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new AuthModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, headerInterceptorProvider, languageInterceptorProvider, chuckerInterceptorProvider);
  }

  public static AuthApiService provideApiService(BaseUrlInterceptor baseUrlInterceptor,
      HqoUniversalHeaderInterceptor headerInterceptor,
      LanguageParameterInterceptor languageInterceptor, ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null service therefore fails here instead of reaching the code that injects it.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideApiService(baseUrlInterceptor, headerInterceptor, languageInterceptor, chuckerInterceptor));
  }
}
