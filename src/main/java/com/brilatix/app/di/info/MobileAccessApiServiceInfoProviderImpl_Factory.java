/*
 * Supplies MobileAccessApiServiceInfoProviderImpl instances to the injection graph from four
 * interceptors: base URL, auth header, universal header and an HTTP inspection interceptor. The
 * providers are captured at construction or through create. get() resolves all four and passes
 * them to newInstance, which calls the constructor, so each call yields a new object.
 */
package com.brilatix.app.di.info;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the inputs are matched by type alone and the factory
 * holds no cached instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileAccessApiServiceInfoProviderImpl_Factory implements Factory<MobileAccessApiServiceInfoProviderImpl> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public MobileAccessApiServiceInfoProviderImpl_Factory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // Only stores the providers; no interceptor is created until get() runs.
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public MobileAccessApiServiceInfoProviderImpl get() {
    // The four interceptors are resolved in the fixed order base URL, auth header, universal
    // header, inspection, which matches newInstance's parameters. Each call asks every provider
    // again.
    return newInstance(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static MobileAccessApiServiceInfoProviderImpl_Factory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // Returns a fresh factory on every call; no factory instance is shared.
    return new MobileAccessApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
  }

  /**
   * Direct construction path for values already at hand, bypassing the providers entirely.
   */
  public static MobileAccessApiServiceInfoProviderImpl newInstance(
      BaseUrlInterceptor baseUrlInterceptor, AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    return new MobileAccessApiServiceInfoProviderImpl(baseUrlInterceptor, authHeaderInterceptor, hqoUniversalHeaderInterceptor, chuckerInterceptor);
  }
}
