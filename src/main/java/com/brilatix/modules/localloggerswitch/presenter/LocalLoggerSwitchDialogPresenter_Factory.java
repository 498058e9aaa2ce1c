/*
 * Supplies LocalLoggerSwitchDialogPresenter instances from two providers, one for the router and
 * one for shared preferences. Each get reads both providers and passes the results to the
 * presenter constructor.
 */
package com.brilatix.modules.localloggerswitch.presenter;

import android.content.SharedPreferences;

import com.brilatix.modules.localloggerswitch.contract.LocalLoggerSwitchDialogContract;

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
    "rawtypes"
})
public final class LocalLoggerSwitchDialogPresenter_Factory implements Factory<LocalLoggerSwitchDialogPresenter> {
  // Both providers are kept as given; whether their values are cached depends on the provider
  // passed in.
  public final Provider<LocalLoggerSwitchDialogContract.Router> routerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalLoggerSwitchDialogPresenter_Factory(
      Provider<LocalLoggerSwitchDialogContract.Router> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Builds a new presenter on every call, reading the router provider before the
  // shared-preferences provider.
  @Override
  public LocalLoggerSwitchDialogPresenter get() {
    return newInstance(routerProvider.get(), sharedPreferencesProvider.get());
  }

  public static LocalLoggerSwitchDialogPresenter_Factory create(
      Provider<LocalLoggerSwitchDialogContract.Router> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalLoggerSwitchDialogPresenter_Factory(routerProvider, sharedPreferencesProvider);
  }

  // Builds a presenter straight from already resolved values, without going through any provider.
  public static LocalLoggerSwitchDialogPresenter newInstance(
      LocalLoggerSwitchDialogContract.Router router, SharedPreferences sharedPreferences) {
    return new LocalLoggerSwitchDialogPresenter(router, sharedPreferences);
  }
}
