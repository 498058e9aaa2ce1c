/*
 * Builds the ForgotPasswordApiService by handing four interceptors to
 * ForgotPasswordModule.Companion.provideApiService. It takes the same base URL, universal header,
 * language parameter and Chucker interceptors as the companies service, but no
 * AuthHeaderInterceptor. Providers are only stored at construction and are read when get() runs.
 * The module's result is then checked for null.
 */
package com.brilatix.app.data.forgotpassword.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService;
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
 * No scope is recorded, so every get() call asks the module for a fresh service instead of sharing
 * one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordModule_Companion_ProvideApiServiceFactory implements Factory<ForgotPasswordApiService> {
  /**
   * Each provider is read once per get() call, so a provider that returns new instances gives each
   * service its own interceptor.
   */
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public ForgotPasswordModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public ForgotPasswordApiService get() {
    // Resolves the base URL, universal header, language parameter and Chucker interceptors in that
    // order; an exception from any provider escapes before the module is reached.
    return provideApiService(baseUrlInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same four providers; it resolves nothing
   * until get() is called.
   */
  public static ForgotPasswordModule_Companion_ProvideApiServiceFactory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new ForgotPasswordModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
  }

  public static ForgotPasswordApiService provideApiService(
      BaseUrlInterceptor baseUrlInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      LanguageParameterInterceptor languageParameterInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // Throws NullPointerException when the module returns null, otherwise returns the module's
    // service unchanged.
    return Preconditions.checkNotNullFromProvides(ForgotPasswordModule.Companion.provideApiService(baseUrlInterceptor, hqoUniversalHeaderInterceptor, languageParameterInterceptor, chuckerInterceptor));
  }
}
