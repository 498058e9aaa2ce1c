/*
 * Builds FontsProviderImpl objects from a Context and a SharedPreferences instance. get() reads
 * both providers, context first, and newInstance passes the two values to the constructor in that
 * order, giving a new object on every call.
 */
package com.brilatix.utils.fontprovider;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FontsProviderImpl_Factory implements Factory<FontsProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public FontsProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FontsProviderImpl get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static FontsProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FontsProviderImpl_Factory(contextProvider, sharedPreferencesProvider);
  }

  /**
   * Parameter order matches the FontsProviderImpl constructor. Both values are passed straight
   * through without checks here, so any null handling belongs to that constructor.
   */
  public static FontsProviderImpl newInstance(Context context,
      SharedPreferences sharedPreferences) {
    return new FontsProviderImpl(context, sharedPreferences);
  }
}
