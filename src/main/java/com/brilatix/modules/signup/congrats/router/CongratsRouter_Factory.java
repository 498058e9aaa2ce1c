/*
 * Creates CongratsRouter instances from a fragment provider and a shared-preferences provider.
 * Each get resolves both and calls the router constructor, so a new router is built per call
 * unless the caller wraps this factory, as the congrats component does with DoubleCheck to keep
 * one router per component.
 */
package com.brilatix.modules.signup.congrats.router;

import android.content.SharedPreferences;

import com.brilatix.modules.signup.congrats.view.CongratsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CongratsRouter_Factory implements Factory<CongratsRouter> {
  public final Provider<CongratsFragment> fragmentProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public CongratsRouter_Factory(Provider<CongratsFragment> fragmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.fragmentProvider = fragmentProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CongratsRouter get() {
    return newInstance(fragmentProvider.get(), sharedPreferencesProvider.get());
  }

  public static CongratsRouter_Factory create(Provider<CongratsFragment> fragmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CongratsRouter_Factory(fragmentProvider, sharedPreferencesProvider);
  }

  /**
   * Static path taking already resolved values, with the fragment first and the preferences second
   * to match the router constructor.
   */
  public static CongratsRouter newInstance(CongratsFragment fragment,
      SharedPreferences sharedPreferences) {
    return new CongratsRouter(fragment, sharedPreferences);
  }
}
