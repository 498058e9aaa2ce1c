/*
 * Builds the CompaniesApiService for injection by handing five interceptors to
 * CompaniesModule.Companion.provideApiService. The constructor and create only store the five
 * providers. Nothing is resolved until get() runs, which takes one instance from each provider in
 * parameter order and passes them to the static provideApiService. Code that already holds the
 * interceptors can call that static method directly and skip the providers. A null result from the
 * module becomes a NullPointerException instead of being returned.
 */
package com.brilatix.app.data.companies.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.companies.services.CompaniesApiService;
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
 * The singleton scope is only recorded here; the class keeps no cached service, so each get() call
 * asks the module for a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompaniesModule_Companion_ProvideApiServiceFactory implements Factory<CompaniesApiService> {
  /**
   * Providers are held rather than instances so that each interceptor is resolved when get() runs,
   * not when the factory is built.
   */
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public CompaniesModule_Companion_ProvideApiServiceFactory(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public CompaniesApiService get() {
    // Java evaluates arguments left to right, so the providers are queried as auth header, base
    // URL, universal header, language parameter, then Chucker; a provider that throws stops the
    // call before the module is reached.
    return provideApiService(authHeaderInterceptorProvider.get(), baseUrlInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same five providers in the same order; it
   * stores them and resolves nothing.
   */
  public static CompaniesModule_Companion_ProvideApiServiceFactory create(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new CompaniesModule_Companion_ProvideApiServiceFactory(authHeaderInterceptorProvider, baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
  }

  public static CompaniesApiService provideApiService(AuthHeaderInterceptor authHeaderInterceptor,
      BaseUrlInterceptor baseUrlInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      LanguageParameterInterceptor languageParameterInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides returns the module's service unchanged when it is non-null and
    // throws NullPointerException when the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(CompaniesModule.Companion.provideApiService(authHeaderInterceptor, baseUrlInterceptor, hqoUniversalHeaderInterceptor, languageParameterInterceptor, chuckerInterceptor));
  }
}
