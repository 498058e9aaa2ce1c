/*
 * Builds a GarvaRelRouter around a GarvaRelFragment for Dagger. get() pulls the fragment from the
 * stored provider on every call and passes it to newInstance, so each call yields a new router
 * unless a caller wraps this factory in a caching provider.
 */
package com.brilatix.modules.officecapacitynative.router;

import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment;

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
public final class GarvaRelRouter_Factory implements Factory<GarvaRelRouter> {
  public final Provider<GarvaRelFragment> fragmentProvider;

  public GarvaRelRouter_Factory(Provider<GarvaRelFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GarvaRelRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static GarvaRelRouter_Factory create(
      Provider<GarvaRelFragment> fragmentProvider) {
    return new GarvaRelRouter_Factory(fragmentProvider);
  }

  // Static construction path used by get(), also callable directly when the fragment is already at
  // hand.
  public static GarvaRelRouter newInstance(GarvaRelFragment fragment) {
    return new GarvaRelRouter(fragment);
  }
}
