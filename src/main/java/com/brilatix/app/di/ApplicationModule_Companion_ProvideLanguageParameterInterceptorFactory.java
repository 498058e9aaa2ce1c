/*
 * Supplies LanguageParameterInterceptor by passing SharedPreferences to
 * ApplicationModule.Companion.provideLanguageParameterInterceptor. The constructor or create
 * stores the single preferences provider. get resolves it and goes through the static method,
 * which throws NullPointerException if the module returns null.
 */
package com.brilatix.app.di;

import android.content.SharedPreferences;

import com.brilatix.app.interceptors.LanguageParameterInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideLanguageParameterInterceptorFactory implements Factory<LanguageParameterInterceptor> {
  public final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_Companion_ProvideLanguageParameterInterceptorFactory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LanguageParameterInterceptor get() {
    // Preferences are fetched from the provider again on each call. This class keeps no
    // interceptor, even though the binding is recorded as Singleton.
    return provideLanguageParameterInterceptor(preferencesProvider.get());
  }

  public static ApplicationModule_Companion_ProvideLanguageParameterInterceptorFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_Companion_ProvideLanguageParameterInterceptorFactory(preferencesProvider);
  }

  public static LanguageParameterInterceptor provideLanguageParameterInterceptor(
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideLanguageParameterInterceptor(preferences));
  }
}
