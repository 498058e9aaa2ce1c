/*
 * Builds MiniAppProxyOfficeApiServiceInfoProviderImpl objects from four interceptors:
 * BaseUrlInterceptor, AuthHeaderInterceptor, HqoUniversalHeaderInterceptor and the Chucker
 * library's interceptor. create() stores the four providers, get() resolves them in constructor
 * order and hands them to newInstance, and newInstance calls the constructor. No scope or
 * qualifier is recorded, so each get() yields a new object. The payments counterpart in this
 * package takes exactly the same four inputs in the same order.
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
public final class MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory implements Factory<MiniAppProxyOfficeApiServiceInfoProviderImpl> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // Only stores the providers; no interceptor is created until get() runs.
  public MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory(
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
  public MiniAppProxyOfficeApiServiceInfoProviderImpl get() {
    // All four interceptors are resolved on every call, so whether two built objects share an
    // interceptor instance depends on each interceptor binding's scope.
    return newInstance(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
  }

  // The four parameter types are distinct, so reordering the target constructor makes this call
  // fail to compile instead of silently swapping interceptors.
  public static MiniAppProxyOfficeApiServiceInfoProviderImpl newInstance(
      BaseUrlInterceptor baseUrlInterceptor, AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    return new MiniAppProxyOfficeApiServiceInfoProviderImpl(baseUrlInterceptor, authHeaderInterceptor, hqoUniversalHeaderInterceptor, chuckerInterceptor);
  }
}
