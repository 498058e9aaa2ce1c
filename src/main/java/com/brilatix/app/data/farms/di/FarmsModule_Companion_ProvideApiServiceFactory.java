package com.brilatix.app.data.farms.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.farms.services.FarmsApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the singleton FarmsApiService. Unlike the companies service it takes no base URL or
 * language parameter interceptor, only auth, universal header and Chucker interceptors.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FarmsModule_Companion_ProvideApiServiceFactory implements Factory<FarmsApiService> {
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public FarmsModule_Companion_ProvideApiServiceFactory(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public FarmsApiService get() {
    // Providers are resolved only when get() runs, so interceptors are not created until the
    // service is first needed.
    return provideApiService(authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static FarmsModule_Companion_ProvideApiServiceFactory create(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new FarmsModule_Companion_ProvideApiServiceFactory(authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
  }

  public static FarmsApiService provideApiService(AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // Null from the module method throws here so no null service is injected.
    return Preconditions.checkNotNullFromProvides(FarmsModule.Companion.provideApiService(authHeaderInterceptor, hqoUniversalHeaderInterceptor, chuckerInterceptor));
  }
}
