/*
 * Adapts a DallanexRegisterFragment provider into a Dagger Factory for DallanexRegisterRouter. The
 * constructor and create() store the provider, get() resolves it, and newInstance() is the single
 * call to the router constructor.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.router;

import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() returns a new DallanexRegisterRouter for the fragment the provider supplies at call
 * time.
 */
@DaggerGenerated
public final class DallanexRegisterRouter_Factory implements Factory<DallanexRegisterRouter> {
  public final Provider<DallanexRegisterFragment> dallanexRegisterFragmentProvider;

  public DallanexRegisterRouter_Factory(
      Provider<DallanexRegisterFragment> dallanexRegisterFragmentProvider) {
    this.dallanexRegisterFragmentProvider = dallanexRegisterFragmentProvider;
  }

  @Override
  public DallanexRegisterRouter get() {
    // The provider is read only here, so building the factory never calls it.
    return newInstance(dallanexRegisterFragmentProvider.get());
  }

  public static DallanexRegisterRouter_Factory create(
      Provider<DallanexRegisterFragment> dallanexRegisterFragmentProvider) {
    return new DallanexRegisterRouter_Factory(dallanexRegisterFragmentProvider);
  }

  /**
   * Builds a router straight from a fragment already in hand, with no provider lookup.
   */
  public static DallanexRegisterRouter newInstance(DallanexRegisterFragment dallanexRegisterFragment) {
    return new DallanexRegisterRouter(dallanexRegisterFragment);
  }
}
