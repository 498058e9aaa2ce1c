/*
 * Builds PreferencesRouter objects for injection. The factory keeps a provider of the
 * PreferencesFragment, and get resolves a fragment and passes it to newInstance, which calls the
 * router constructor; create just wraps the provider.
 */
package com.brilatix.modules.preferences.router;

import com.brilatix.modules.preferences.view.PreferencesFragment;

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
public final class PreferencesRouter_Factory implements Factory<PreferencesRouter> {
  public final Provider<PreferencesFragment> fragmentProvider;

  public PreferencesRouter_Factory(Provider<PreferencesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PreferencesRouter get() {
    // No caching happens here, so each call resolves the fragment again and returns a new router.
    return newInstance(fragmentProvider.get());
  }

  public static PreferencesRouter_Factory create(Provider<PreferencesFragment> fragmentProvider) {
    return new PreferencesRouter_Factory(fragmentProvider);
  }

  public static PreferencesRouter newInstance(PreferencesFragment fragment) {
    return new PreferencesRouter(fragment);
  }
}
