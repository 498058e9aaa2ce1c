/*
 * Builds SelectBuildingRouter instances for Dagger: the factory holds a fragment provider and, on
 * each get call, resolves the fragment and passes it to the router constructor, so every call
 * yields a new router.
 */
package com.brilatix.modules.signup.building.router;

import com.brilatix.modules.signup.building.view.SelectBuildingFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectBuildingRouter_Factory implements Factory<SelectBuildingRouter> {
  public final Provider<SelectBuildingFragment> fragmentProvider;

  public SelectBuildingRouter_Factory(Provider<SelectBuildingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectBuildingRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static SelectBuildingRouter_Factory create(
      Provider<SelectBuildingFragment> fragmentProvider) {
    return new SelectBuildingRouter_Factory(fragmentProvider);
  }

  /**
   * Static path for callers that already hold the fragment, skipping the provider.
   */
  public static SelectBuildingRouter newInstance(SelectBuildingFragment fragment) {
    return new SelectBuildingRouter(fragment);
  }
}
