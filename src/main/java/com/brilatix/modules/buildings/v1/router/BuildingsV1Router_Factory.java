/*
 * Supplies BuildingsV1Router objects from a provider of BuildingsV1Fragment: get() resolves the
 * fragment and passes it to newInstance, which calls the router constructor, and create only
 * forwards to the constructor.
 */
package com.brilatix.modules.buildings.v1.router;

import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment;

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
public final class BuildingsV1Router_Factory implements Factory<BuildingsV1Router> {
  public final Provider<BuildingsV1Fragment> fragmentProvider;

  public BuildingsV1Router_Factory(Provider<BuildingsV1Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BuildingsV1Router get() {
    // Builds a new router on each call, so any reuse of one router must come from whoever wraps
    // this factory.
    return newInstance(fragmentProvider.get());
  }

  public static BuildingsV1Router_Factory create(Provider<BuildingsV1Fragment> fragmentProvider) {
    return new BuildingsV1Router_Factory(fragmentProvider);
  }

  public static BuildingsV1Router newInstance(BuildingsV1Fragment fragment) {
    return new BuildingsV1Router(fragment);
  }
}
