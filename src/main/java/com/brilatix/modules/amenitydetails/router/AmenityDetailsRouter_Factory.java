/*
 * Builds AmenityDetailsRouter objects from a provider of AmenityDetailsFragment. get asks the
 * provider for the fragment and hands it to newInstance, which calls the router's constructor.
 * create wraps a provider in a factory, and newInstance serves callers that already hold a
 * fragment.
 */
package com.brilatix.modules.amenitydetails.router;

import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AmenityDetailsRouter_Factory implements Factory<AmenityDetailsRouter> {
  public final Provider<AmenityDetailsFragment> fragmentProvider;

  public AmenityDetailsRouter_Factory(Provider<AmenityDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AmenityDetailsRouter get() {
    // The fragment is fetched on every call, so each get returns a new router for whatever
    // fragment the provider yields then.
    return newInstance(fragmentProvider.get());
  }

  public static AmenityDetailsRouter_Factory create(
      Provider<AmenityDetailsFragment> fragmentProvider) {
    return new AmenityDetailsRouter_Factory(fragmentProvider);
  }

  public static AmenityDetailsRouter newInstance(AmenityDetailsFragment fragment) {
    return new AmenityDetailsRouter(fragment);
  }
}
