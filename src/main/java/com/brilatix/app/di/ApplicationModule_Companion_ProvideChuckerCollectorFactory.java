/*
 * Builds the ChuckerCollector binding for the Chucker library from a Context by calling
 * ApplicationModule.Companion.provideChuckerCollector. The same collector type is a dependency of
 * the ChuckerInterceptor factory in this package, which receives it through its own provider.
 */
package com.brilatix.app.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideChuckerCollectorFactory implements Factory<ChuckerCollector> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideChuckerCollectorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerCollector get() {
    return provideChuckerCollector(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideChuckerCollectorFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideChuckerCollectorFactory(contextProvider);
  }

  public static ChuckerCollector provideChuckerCollector(Context context) {
    // A null collector from the module method fails fast with NullPointerException instead of
    // reaching the interceptor.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideChuckerCollector(context));
  }
}
