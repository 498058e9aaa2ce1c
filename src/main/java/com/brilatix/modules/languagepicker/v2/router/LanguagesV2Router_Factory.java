/*
 * Supplies LanguagesV2Router instances bound to a LanguagesV2Fragment. get takes the current
 * fragment from fragmentProvider and passes it to newInstance, which calls the router constructor.
 * create is a static alternative to the constructor.
 */
package com.brilatix.modules.languagepicker.v2.router;

import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LanguagesV2Router_Factory implements Factory<LanguagesV2Router> {
  public final Provider<LanguagesV2Fragment> fragmentProvider;

  public LanguagesV2Router_Factory(Provider<LanguagesV2Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LanguagesV2Router get() {
    return newInstance(fragmentProvider.get());
  }

  public static LanguagesV2Router_Factory create(Provider<LanguagesV2Fragment> fragmentProvider) {
    return new LanguagesV2Router_Factory(fragmentProvider);
  }

  public static LanguagesV2Router newInstance(LanguagesV2Fragment fragment) {
    return new LanguagesV2Router(fragment);
  }
}
