/*
 * Builds the TrackApiService for Dagger's object graph from six interceptors. get() resolves each
 * interceptor from its provider and passes them, in parameter order, to
 * TrackModule.Companion.provideApiService. The module method assembles the service, and a non-null
 * check guards its result. Besides the five interceptors used by the theme service, this one also
 * takes a NetworkConnectionInterceptor from the core package, which is a sixth dependency the
 * graph must bind. The static create and provideApiService methods give the graph and direct
 * callers two entry points to the same construction.
 */
package com.brilatix.app.data.track.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.track.services.TrackApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;
import com.brilatix.core.interceptors.NetworkConnectionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata. get() itself calls the module method every
 * time and keeps no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackModule_Companion_ProvideApiServiceFactory implements Factory<TrackApiService> {
  // Each field keeps a provider rather than an instance, so no interceptor is built until get()
  // runs.
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  // This is the only dependency not shared with the theme service's factory. Removing its binding
  // from the graph would leave this factory without an argument.
  public final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public TrackModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public TrackApiService get() {
    // Six providers are resolved left to right in the order the module method declares its
    // parameters. An exception from any one of them propagates out of get() and no service is
    // built.
    return provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), networkConnectionInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static TrackModule_Companion_ProvideApiServiceFactory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new TrackModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, networkConnectionInterceptorProvider, chuckerInterceptorProvider);
  }

  public static TrackApiService provideApiService(BaseUrlInterceptor baseUrlInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor,
      HqoUniversalHeaderInterceptor hqoUniversalHeaderInterceptor,
      LanguageParameterInterceptor languageParameterInterceptor,
      NetworkConnectionInterceptor networkConnectionInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(TrackModule.Companion.provideApiService(baseUrlInterceptor, authHeaderInterceptor, hqoUniversalHeaderInterceptor, languageParameterInterceptor, networkConnectionInterceptor, chuckerInterceptor));
  }
}
