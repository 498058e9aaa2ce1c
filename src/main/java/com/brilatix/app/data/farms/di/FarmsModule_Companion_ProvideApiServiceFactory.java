/*
 * Builds the FarmsApiService by passing a Context, SharedPreferences and three interceptors to
 * FarmsModule.Companion.provideApiService. Unlike the companies service, it takes no base URL or
 * language interceptor and instead receives the Context and SharedPreferences directly. The
 * constructor and create store the providers, which are resolved only inside get(), in parameter
 * order. A null result from the module becomes a NullPointerException.
 */
package com.brilatix.app.data.farms.di;

import android.content.Context;
import android.content.SharedPreferences;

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
 * The singleton scope is recorded as metadata only; get() itself never reuses an earlier
 * FarmsApiService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FarmsModule_Companion_ProvideApiServiceFactory implements Factory<FarmsApiService> {
  public final Provider<Context> contextProvider;

  /**
   * The SharedPreferences come from their own provider, so which preferences instance reaches the
   * module depends on that binding, not on this class.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public FarmsModule_Companion_ProvideApiServiceFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public FarmsApiService get() {
    // Arguments are evaluated left to right: Context, SharedPreferences, auth header, universal
    // header, then Chucker; a provider that throws stops the chain before the module is called.
    return provideApiService(contextProvider.get(), sharedPreferencesProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static FarmsModule_Companion_ProvideApiServiceFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new FarmsModule_Companion_ProvideApiServiceFactory(contextProvider, sharedPreferencesProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
  }

  public static FarmsApiService provideApiService(Context context,
      SharedPreferences sharedPreferences, AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // Fails with NullPointerException if the module returns null, so injected callers always
    // receive a non-null service.
    return Preconditions.checkNotNullFromProvides(FarmsModule.Companion.provideApiService(context, sharedPreferences, authHeaderInterceptor, hqoUniversalHeaderInterceptor, chuckerInterceptor));
  }
}
