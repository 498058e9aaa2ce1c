/*
 * Supplies the WelteLin API service the same way the buildings API factory supplies its own. Five
 * interceptor providers are stored, each get() resolves them and passes the instances to
 * WelteLinModule.Companion.provideApiService, and a null return is rejected. Here the auth header
 * provider comes before the base URL provider, consistently in the constructor, in create and in
 * the module call.
 */
package com.brilatix.app.data.weltelin.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.weltelin.services.WelteLinApiService;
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
 * The Singleton scope is recorded as metadata only; get() builds a new service on every call
 * unless the holder of this factory caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelteLinModule_Companion_ProvideApiServiceFactory implements Factory<WelteLinApiService> {
  // The field and parameter order starts with the auth header, unlike the buildings factory.
  // Because each interceptor has a distinct type, a mismatched order fails to compile instead of
  // passing the wrong object.
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public WelteLinModule_Companion_ProvideApiServiceFactory(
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
  public WelteLinApiService get() {
    // Providers are queried in argument order: auth header, base URL, universal header, language,
    // then the Chucker interceptor. Whether those are shared instances depends on the providers,
    // not on this class.
    return provideApiService(authHeaderInterceptorProvider.get(), baseUrlInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static WelteLinModule_Companion_ProvideApiServiceFactory create(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new WelteLinModule_Companion_ProvideApiServiceFactory(authHeaderInterceptorProvider, baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
  }

  // This static path skips the providers and takes ready instances. It still wraps the module call
  // in checkNotNullFromProvides, which throws a NullPointerException on a null service.
  public static WelteLinApiService provideApiService(
      AuthHeaderInterceptor authHeaderInterceptor, BaseUrlInterceptor baseUrlInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      LanguageParameterInterceptor languageParameterInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    return Preconditions.checkNotNullFromProvides(WelteLinModule.Companion.provideApiService(authHeaderInterceptor, baseUrlInterceptor, hqoUniversalHeaderInterceptor, languageParameterInterceptor, chuckerInterceptor));
  }
}
