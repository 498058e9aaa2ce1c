/*
 * Supplies CredentialAddedPresenter instances from two providers, one for localized strings and
 * one for SharedPreferences. get reads the localized-strings provider first and the preferences
 * provider second, then passes both values to newInstance, which calls the presenter constructor.
 * The constructor and create only store the providers.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CredentialAddedPresenter_Factory implements Factory<CredentialAddedPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public CredentialAddedPresenter_Factory(Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.localizedStringsProviderProvider = localizedStringsProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CredentialAddedPresenter get() {
    // Neither provider is called before this point, and if the first one throws, the
    // SharedPreferences provider is not queried.
    return newInstance(localizedStringsProviderProvider.get(), sharedPreferencesProvider.get());
  }

  public static CredentialAddedPresenter_Factory create(Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CredentialAddedPresenter_Factory(localizedStringsProviderProvider, sharedPreferencesProvider);
  }

  // Usable without the factory when both values are already available.
  public static CredentialAddedPresenter newInstance(LocalizedStringsProvider localizedStringsProvider,
      SharedPreferences sharedPreferences) {
    return new CredentialAddedPresenter(localizedStringsProvider, sharedPreferences);
  }
}
