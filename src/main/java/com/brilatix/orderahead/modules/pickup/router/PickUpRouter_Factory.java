/*
 * Builds a PickUpRouter for dependency injection: get() resolves the stored PickUpFragment
 * provider and passes the fragment through newInstance to the router constructor.
 */
package com.brilatix.orderahead.modules.pickup.router;

import com.brilatix.orderahead.modules.pickup.view.PickUpFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PickUpRouter_Factory implements Factory<PickUpRouter> {
  public final Provider<PickUpFragment> fragmentProvider;

  public PickUpRouter_Factory(Provider<PickUpFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PickUpRouter get() {
    // No router is cached, so each call creates a new one around the fragment the provider
    // returns.
    return newInstance(fragmentProvider.get());
  }

  public static PickUpRouter_Factory create(Provider<PickUpFragment> fragmentProvider) {
    return new PickUpRouter_Factory(fragmentProvider);
  }

  public static PickUpRouter newInstance(PickUpFragment fragment) {
    return new PickUpRouter(fragment);
  }
}
