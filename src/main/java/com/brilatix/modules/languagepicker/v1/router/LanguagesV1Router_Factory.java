/*
 * Builds LanguagesV1Router instances for injection, each constructed with the fragment taken from
 * fragmentProvider.
 */
package com.brilatix.modules.languagepicker.v1.router;

import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagesV1Router_Factory implements Factory<LanguagesV1Router> {
  public final Provider<LanguagesV1Fragment> fragmentProvider;

  public LanguagesV1Router_Factory(Provider<LanguagesV1Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LanguagesV1Router get() {
    // This factory does no caching and each get() makes a new router; DaggerLanguagesV1Component
    // obtains a single shared router by wrapping it in DoubleCheck.
    return newInstance(fragmentProvider.get());
  }

  public static LanguagesV1Router_Factory create(Provider<LanguagesV1Fragment> fragmentProvider) {
    return new LanguagesV1Router_Factory(fragmentProvider);
  }

  /**
   * Lets a caller that already holds the fragment build a router without a provider.
   */
  public static LanguagesV1Router newInstance(LanguagesV1Fragment fragment) {
    return new LanguagesV1Router(fragment);
  }
}
