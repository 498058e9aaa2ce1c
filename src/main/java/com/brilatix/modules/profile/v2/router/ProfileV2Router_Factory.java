/*
 * Supplies ProfileV2Router instances to Dagger around a fragment from the wrapped provider. get()
 * resolves the fragment and passes it to the static newInstance, which components can also call
 * with a fragment they already hold.
 */
package com.brilatix.modules.profile.v2.router;

import com.brilatix.modules.profile.v2.view.ProfileV2Fragment;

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
public final class ProfileV2Router_Factory implements Factory<ProfileV2Router> {
  public final Provider<ProfileV2Fragment> fragmentProvider;

  public ProfileV2Router_Factory(Provider<ProfileV2Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileV2Router get() {
    // Builds a new router on each call; DaggerProfileV2Component wraps this factory in DoubleCheck
    // so that one router is reused.
    return newInstance(fragmentProvider.get());
  }

  public static ProfileV2Router_Factory create(Provider<ProfileV2Fragment> fragmentProvider) {
    return new ProfileV2Router_Factory(fragmentProvider);
  }

  public static ProfileV2Router newInstance(ProfileV2Fragment fragment) {
    return new ProfileV2Router(fragment);
  }
}
