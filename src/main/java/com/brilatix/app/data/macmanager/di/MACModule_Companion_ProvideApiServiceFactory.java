/*
 * Supplies the MAC API service to dependency injection by resolving five interceptor providers
 * (base URL, auth header, HqoUniversalHeaderInterceptor, language parameter and Chucker) and
 * passing them to MACModule.Companion.provideApiService, which builds the service. get() resolves
 * all five on every call and returns whatever the module method builds, after a null check. The
 * Singleton scope below is only recorded as metadata, and get() itself keeps no instance, so reuse
 * of a single service depends on how this factory is held.
 */
package com.brilatix.app.data.macmanager.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.macmanager.services.MACApiService;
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
 * The recorded scope is javax.inject.Singleton, unlike the unscoped repository factories, yet
 * nothing in this class stores the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MACModule_Companion_ProvideApiServiceFactory implements Factory<MACApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public MACModule_Companion_ProvideApiServiceFactory(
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
  public MACApiService get() {
    // Every call queries all five providers in argument order and asks the module method for a
    // service. Nothing here remembers the previous result.
    return provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static MACModule_Companion_ProvideApiServiceFactory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new MACModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
  }

  /**
   * Static entry point that skips Provider wrappers. It forwards the interceptors in the order the
   * module method declares them, so adding or reordering an interceptor there means changing this
   * signature, create and get() together.
   */
  public static MACApiService provideApiService(BaseUrlInterceptor baseUrlInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      LanguageParameterInterceptor languageParameterInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null service is never handed out.
    return Preconditions.checkNotNullFromProvides(MACModule.Companion.provideApiService(baseUrlInterceptor, authHeaderInterceptor, hqoUniversalHeaderInterceptor, languageParameterInterceptor, chuckerInterceptor));
  }
}
