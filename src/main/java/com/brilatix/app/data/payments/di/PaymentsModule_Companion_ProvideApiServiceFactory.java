/*
 * Supplies the payments API service to the dependency graph: get() reads one value from each of
 * five interceptor providers and passes them, in a fixed order, to the companion module's
 * provideApiService, rejecting a null result. The static create and provideApiService methods let
 * callers build the factory, or call the module method, without holding an instance. No service is
 * kept here, so each get() asks every provider again and calls the module method again.
 */
package com.brilatix.app.data.payments.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.payments.services.PaymentsApiService;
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
 * Singleton scope is only recorded as metadata; the class keeps no instance, so one service is
 * shared only if whatever holds this factory reuses the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsModule_Companion_ProvideApiServiceFactory implements Factory<PaymentsApiService> {
  /**
   * Providers are stored as given, without null checks, and read only inside get(), so a null
   * provider fails there rather than at construction.
   */
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public PaymentsModule_Companion_ProvideApiServiceFactory(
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
  public PaymentsApiService get() {
    // All five dependencies are resolved before the module method runs, so if any provider throws,
    // no service is built.
    return provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  /**
   * Only wraps the providers and resolves nothing, so no interceptor is created until get() is
   * called.
   */
  public static PaymentsModule_Companion_ProvideApiServiceFactory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new PaymentsModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
  }

  /**
   * Lets a caller that already holds the five interceptors build the service without creating a
   * factory.
   */
  public static PaymentsApiService provideApiService(BaseUrlInterceptor baseUrlInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      LanguageParameterInterceptor languageParameterInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.Companion.provideApiService(baseUrlInterceptor, authHeaderInterceptor, hqoUniversalHeaderInterceptor, languageParameterInterceptor, chuckerInterceptor));
  }
}
