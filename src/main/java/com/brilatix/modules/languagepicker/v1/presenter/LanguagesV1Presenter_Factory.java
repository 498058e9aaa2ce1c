/*
 * Creates LanguagesV1Presenter instances from three providers: the router, SharedPreferences and
 * the localized strings service. get() resolves all three on every call and passes them to
 * newInstance, so each call yields a new presenter. create builds the factory from providers, and
 * newInstance constructs a presenter from values the caller already holds.
 */
package com.brilatix.modules.languagepicker.v1.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagesV1Presenter_Factory implements Factory<LanguagesV1Presenter> {
  /**
   * Whether presenters made by this factory share a router depends on this provider; it is not
   * cached here.
   */
  public final Provider<LanguagesV1Contract.Router> routerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public LanguagesV1Presenter_Factory(Provider<LanguagesV1Contract.Router> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public LanguagesV1Presenter get() {
    // Providers are resolved in constructor-parameter order (router, preferences, strings); if any
    // of them throws, no presenter is created.
    return newInstance(routerProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get());
  }

  public static LanguagesV1Presenter_Factory create(
      Provider<LanguagesV1Contract.Router> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new LanguagesV1Presenter_Factory(routerProvider, sharedPreferencesProvider, localizedStringsProvider);
  }

  /**
   * Bypasses the providers entirely, so no dependency lookup or caching happens on this path.
   */
  public static LanguagesV1Presenter newInstance(LanguagesV1Contract.Router router,
      SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider) {
    return new LanguagesV1Presenter(router, sharedPreferences, localizedStringsProvider);
  }
}
