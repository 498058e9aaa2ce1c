package com.brilatix.utils.tokenprovider;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for TokenProviderImpl, which reads the stored tokens from the preferences.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenProviderImpl_Factory implements Factory<TokenProviderImpl> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public TokenProviderImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TokenProviderImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TokenProviderImpl_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TokenProviderImpl_Factory(sharedPreferencesProvider);
  }

  public static TokenProviderImpl newInstance(SharedPreferences sharedPreferences) {
    return new TokenProviderImpl(sharedPreferences);
  }
}
