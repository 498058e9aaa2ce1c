/*
 * Provides OrganizationApiServiceInfoProviderImpl instances by combining four interceptor
 * providers. The providers are kept from construction, or from create, until get() is called.
 * get() then resolves them in order and passes the results to newInstance, which invokes the
 * constructor. The factory holds no cache, so every get() builds a new object.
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
 * With empty metadata, the container matches each interceptor input by type only, and the factory
 * does not retain a built instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrganizationApiServiceInfoProviderImpl_Factory implements Factory<OrganizationApiServiceInfoProviderImpl> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public OrganizationApiServiceInfoProviderImpl_Factory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // Assignment only; each interceptor is obtained later, on every get().
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OrganizationApiServiceInfoProviderImpl get() {
    // Each call resolves all four providers afresh in constructor order. Two calls mean two
    // resolutions per provider and two distinct results.
    return newInstance(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static OrganizationApiServiceInfoProviderImpl_Factory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // Returns a new factory wrapping the given providers; the parameter order matches the
    // constructor.
    return new OrganizationApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
  }

  /**
   * Constructs the target from concrete interceptors without touching any provider.
   */
  public static OrganizationApiServiceInfoProviderImpl newInstance(
      BaseUrlInterceptor baseUrlInterceptor, AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    return new OrganizationApiServiceInfoProviderImpl(baseUrlInterceptor, authHeaderInterceptor, hqoUniversalHeaderInterceptor, chuckerInterceptor);
  }
}
