/*
 * Wraps a MobileAccessParentFragment provider as a Dagger Factory for MobileAccessParentRouter. It
 * resolves the fragment on each get() and hands it to newInstance(), the one call to the router
 * constructor.
 */
package com.brilatix.mobileaccess.modules.parent.router;

import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MobileAccessParentRouter_Factory implements Factory<MobileAccessParentRouter> {
  public final Provider<MobileAccessParentFragment> mobileAccessParentFragmentProvider;

  public MobileAccessParentRouter_Factory(
      Provider<MobileAccessParentFragment> mobileAccessParentFragmentProvider) {
    this.mobileAccessParentFragmentProvider = mobileAccessParentFragmentProvider;
  }

  @Override
  public MobileAccessParentRouter get() {
    // The fragment is requested here and not in the constructor, so creating the factory never
    // calls the provider.
    return newInstance(mobileAccessParentFragmentProvider.get());
  }

  public static MobileAccessParentRouter_Factory create(
      Provider<MobileAccessParentFragment> mobileAccessParentFragmentProvider) {
    return new MobileAccessParentRouter_Factory(mobileAccessParentFragmentProvider);
  }

  /**
   * Builds a router straight from a fragment already in hand, with no provider involved.
   */
  public static MobileAccessParentRouter newInstance(
      MobileAccessParentFragment mobileAccessParentFragment) {
    return new MobileAccessParentRouter(mobileAccessParentFragment);
  }
}
