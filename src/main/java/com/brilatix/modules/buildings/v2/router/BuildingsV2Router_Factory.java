/*
 * Supplies BuildingsV2Router objects from a provider of BuildingsV2Fragment: get() resolves the
 * fragment and passes it to newInstance, which constructs the router, while create just forwards
 * to the constructor.
 */
package com.brilatix.modules.buildings.v2.router;

import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment;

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
public final class BuildingsV2Router_Factory implements Factory<BuildingsV2Router> {
  public final Provider<BuildingsV2Fragment> fragmentProvider;

  public BuildingsV2Router_Factory(Provider<BuildingsV2Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BuildingsV2Router get() {
    // Creates a new router on every call; the V2 component makes it a single shared instance by
    // wrapping this factory in DoubleCheck.
    return newInstance(fragmentProvider.get());
  }

  public static BuildingsV2Router_Factory create(Provider<BuildingsV2Fragment> fragmentProvider) {
    return new BuildingsV2Router_Factory(fragmentProvider);
  }

  public static BuildingsV2Router newInstance(BuildingsV2Fragment fragment) {
    return new BuildingsV2Router(fragment);
  }
}
