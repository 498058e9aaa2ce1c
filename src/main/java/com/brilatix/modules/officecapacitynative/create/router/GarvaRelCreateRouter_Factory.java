/*
 * Builds GarvaRelCreateRouter objects for Dagger by taking a GarvaRelCreateFragment from a
 * provider and passing it to the router constructor; create wraps the provider once, and
 * newInstance serves callers that already hold a fragment.
 */
package com.brilatix.modules.officecapacitynative.create.router;

import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarvaRelCreateRouter_Factory implements Factory<GarvaRelCreateRouter> {
  public final Provider<GarvaRelCreateFragment> fragmentProvider;

  public GarvaRelCreateRouter_Factory(Provider<GarvaRelCreateFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GarvaRelCreateRouter get() {
    // The provider is asked for a fragment on every call, so each get returns a new router;
    // nothing is cached here.
    return newInstance(fragmentProvider.get());
  }

  public static GarvaRelCreateRouter_Factory create(
      Provider<GarvaRelCreateFragment> fragmentProvider) {
    return new GarvaRelCreateRouter_Factory(fragmentProvider);
  }

  public static GarvaRelCreateRouter newInstance(GarvaRelCreateFragment fragment) {
    return new GarvaRelCreateRouter(fragment);
  }
}
