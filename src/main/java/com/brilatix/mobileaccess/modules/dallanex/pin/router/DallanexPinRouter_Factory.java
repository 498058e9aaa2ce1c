/*
 * Wraps a single fragment provider as a Dagger Factory for DallanexPinRouter. The provider is
 * stored at construction and resolved in get(), and the fragment goes to newInstance(), the one
 * call to the router constructor.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.router;

import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new DallanexPinRouter bound to whatever fragment the provider returns at that
 * moment.
 */
@DaggerGenerated
public final class DallanexPinRouter_Factory implements Factory<DallanexPinRouter> {
  public final Provider<DallanexPinFragment> dallanexPinFragmentProvider;

  public DallanexPinRouter_Factory(Provider<DallanexPinFragment> dallanexPinFragmentProvider) {
    this.dallanexPinFragmentProvider = dallanexPinFragmentProvider;
  }

  @Override
  public DallanexPinRouter get() {
    // The fragment is only requested here, so the provider is not touched when the factory itself
    // is created.
    return newInstance(dallanexPinFragmentProvider.get());
  }

  public static DallanexPinRouter_Factory create(
      Provider<DallanexPinFragment> dallanexPinFragmentProvider) {
    return new DallanexPinRouter_Factory(dallanexPinFragmentProvider);
  }

  public static DallanexPinRouter newInstance(DallanexPinFragment dallanexPinFragment) {
    return new DallanexPinRouter(dallanexPinFragment);
  }
}
