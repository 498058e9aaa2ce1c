/*
 * Supplies BaseUrlInterceptor objects by handing SharedPreferences and a Context to
 * ApplicationModule.Companion.provideBaseUrlInterceptor. The preferences come before the context
 * in the constructor, create, get and the static method alike. Swapping the two providers would
 * not compile, because their generic types differ.
 */
package com.brilatix.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.interceptors.BaseUrlInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideBaseUrlInterceptorFactory implements Factory<BaseUrlInterceptor> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideBaseUrlInterceptorFactory(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    // Preferences are fetched before the context. The module result is checked for null, and no
    // instance is cached here.
    return provideBaseUrlInterceptor(preferencesProvider.get(), contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideBaseUrlInterceptorFactory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideBaseUrlInterceptorFactory(preferencesProvider, contextProvider);
  }

  public static BaseUrlInterceptor provideBaseUrlInterceptor(SharedPreferences preferences,
      Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideBaseUrlInterceptor(preferences, context));
  }
}
