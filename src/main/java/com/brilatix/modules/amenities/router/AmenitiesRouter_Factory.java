/*
 * Builds AmenitiesRouter objects for the fragment supplied by a provider: get reads the fragment
 * on every call and passes it to newInstance, which calls the constructor.
 */
package com.brilatix.modules.amenities.router;

import com.brilatix.modules.amenities.view.AmenitiesFragment;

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
    "KotlinInternalInJava"
})
public final class AmenitiesRouter_Factory implements Factory<AmenitiesRouter> {
  public final Provider<AmenitiesFragment> fragmentProvider;

  public AmenitiesRouter_Factory(Provider<AmenitiesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AmenitiesRouter get() {
    // Creates a new router on each call; the amenities component wraps this factory in DoubleCheck
    // to get one shared router instead.
    return newInstance(fragmentProvider.get());
  }

  public static AmenitiesRouter_Factory create(Provider<AmenitiesFragment> fragmentProvider) {
    return new AmenitiesRouter_Factory(fragmentProvider);
  }

  public static AmenitiesRouter newInstance(AmenitiesFragment fragment) {
    return new AmenitiesRouter(fragment);
  }
}
