/*
 * Supplies ProfileV1Router instances to Dagger, each built around a fragment taken from the
 * wrapped provider. get() resolves the fragment and hands it to the static newInstance, which
 * callers can also use directly.
 */
package com.brilatix.modules.profile.v1.router;

import com.brilatix.modules.profile.v1.view.ProfileV1Fragment;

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
public final class ProfileV1Router_Factory implements Factory<ProfileV1Router> {
  public final Provider<ProfileV1Fragment> fragmentProvider;

  public ProfileV1Router_Factory(Provider<ProfileV1Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileV1Router get() {
    // A new router is built on every call. Any caching belongs to whatever wraps this factory.
    return newInstance(fragmentProvider.get());
  }

  public static ProfileV1Router_Factory create(Provider<ProfileV1Fragment> fragmentProvider) {
    return new ProfileV1Router_Factory(fragmentProvider);
  }

  public static ProfileV1Router newInstance(ProfileV1Fragment fragment) {
    return new ProfileV1Router(fragment);
  }
}
