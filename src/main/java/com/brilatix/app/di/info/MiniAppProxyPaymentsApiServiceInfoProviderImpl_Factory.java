/*
 * Builds MiniAppProxyPaymentsApiServiceInfoProviderImpl objects from the same four interceptors,
 * in the same order, as the office API factory in this package. create() keeps the providers,
 * get() resolves them and forwards to newInstance, and newInstance calls the constructor directly.
 * The two factories are separate classes, so a change to one target's constructor touches only its
 * own factory.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MiniAppProxyPaymentsApiServiceInfoProviderImpl_Factory implements Factory<MiniAppProxyPaymentsApiServiceInfoProviderImpl> {
  // First of the four interceptor providers; the field order matches the order in which get()
  // resolves them and the constructor receives them.
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // Stores the four providers only, so constructing the factory creates no interceptors.
  public MiniAppProxyPaymentsApiServiceInfoProviderImpl_Factory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public MiniAppProxyPaymentsApiServiceInfoProviderImpl get() {
    // Each call resolves all four interceptor providers and builds a new object; this factory
    // caches nothing.
    return newInstance(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static MiniAppProxyPaymentsApiServiceInfoProviderImpl_Factory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new MiniAppProxyPaymentsApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
  }

  // Usable directly when the interceptors are already in hand; because the parameter types are
  // distinct, a reordered target constructor shows up here as a compile error.
  public static MiniAppProxyPaymentsApiServiceInfoProviderImpl newInstance(
      BaseUrlInterceptor baseUrlInterceptor, AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    return new MiniAppProxyPaymentsApiServiceInfoProviderImpl(baseUrlInterceptor, authHeaderInterceptor, hqoUniversalHeaderInterceptor, chuckerInterceptor);
  }
}
