/*
 * Supplies MobileAccessSwitchRouter objects to Dagger. On each get it takes a
 * MobileAccessSwitchFragment from the held provider and hands it to the router's constructor.
 * create wraps a provider in a factory, and newInstance builds a router from a fragment already in
 * hand.
 */
package com.brilatix.mobileaccess.modules._switch.router;

import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MobileAccessSwitchRouter_Factory implements Factory<MobileAccessSwitchRouter> {
  public final Provider<MobileAccessSwitchFragment> fragmentProvider;

  public MobileAccessSwitchRouter_Factory(Provider<MobileAccessSwitchFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MobileAccessSwitchRouter get() {
    // The fragment is resolved at the moment of each call, so every router is bound to whichever
    // fragment the provider returns then.
    return newInstance(fragmentProvider.get());
  }

  public static MobileAccessSwitchRouter_Factory create(
      Provider<MobileAccessSwitchFragment> fragmentProvider) {
    return new MobileAccessSwitchRouter_Factory(fragmentProvider);
  }

  public static MobileAccessSwitchRouter newInstance(MobileAccessSwitchFragment fragment) {
    return new MobileAccessSwitchRouter(fragment);
  }
}
