/*
 * Creates ChuckerInterceptor instances from a Context and a ChuckerCollector, which is the type
 * the neighbouring collector factory provides. get resolves both providers and forwards to the
 * static provideChuckerInterceptor. That method calls
 * ApplicationModule.Companion.provideChuckerInterceptor and rejects a null result.
 */
package com.brilatix.app.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  public final Provider<Context> contextProvider;

  /**
   * Provider for the collector passed to the module method. Whether repeated get calls see one
   * shared collector depends on how the graph wraps this provider, not on this class.
   */
  public final Provider<ChuckerCollector> collectorProvider;

  public ApplicationModule_Companion_ProvideChuckerInterceptorFactory(
      Provider<Context> contextProvider, Provider<ChuckerCollector> collectorProvider) {
    this.contextProvider = contextProvider;
    this.collectorProvider = collectorProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The context is resolved before the collector.
    return provideChuckerInterceptor(contextProvider.get(), collectorProvider.get());
  }

  public static ApplicationModule_Companion_ProvideChuckerInterceptorFactory create(
      Provider<Context> contextProvider, Provider<ChuckerCollector> collectorProvider) {
    return new ApplicationModule_Companion_ProvideChuckerInterceptorFactory(contextProvider, collectorProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(Context context,
      ChuckerCollector collector) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideChuckerInterceptor(context, collector));
  }
}
