/*
 * Turns the ZalmeLiaCardFragment returned by its provider into a ZalmeLiaCardRouter. Callers use
 * create first, then get, which goes through newInstance.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.router;

import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ZalmeLiaCardRouter; it holds only the fragment provider and returns a new
 * router on each get().
 */
@DaggerGenerated
public final class ZalmeLiaCardRouter_Factory implements Factory<ZalmeLiaCardRouter> {
  public final Provider<ZalmeLiaCardFragment> zalmeLiaCardFragmentProvider;

  public ZalmeLiaCardRouter_Factory(
      Provider<ZalmeLiaCardFragment> zalmeLiaCardFragmentProvider) {
    this.zalmeLiaCardFragmentProvider = zalmeLiaCardFragmentProvider;
  }

  @Override
  public ZalmeLiaCardRouter get() {
    // The fragment is requested on each call, so every router receives whatever instance the
    // provider gives at that moment. A null provider throws here, not at construction.
    return newInstance(zalmeLiaCardFragmentProvider.get());
  }

  public static ZalmeLiaCardRouter_Factory create(
      Provider<ZalmeLiaCardFragment> zalmeLiaCardFragmentProvider) {
    return new ZalmeLiaCardRouter_Factory(zalmeLiaCardFragmentProvider);
  }

  public static ZalmeLiaCardRouter newInstance(
      ZalmeLiaCardFragment zalmeLiaCardFragment) {
    return new ZalmeLiaCardRouter(zalmeLiaCardFragment);
  }
}
