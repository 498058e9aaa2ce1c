/*
 * Builds a DeliveryDetailsRouter for Dagger. Each time get() runs, it takes a
 * DeliveryDetailsFragment from the stored provider and passes it to the router's constructor
 * through newInstance, so every call yields a new router.
 */
package com.brilatix.orderahead.modules.deliverydetails.router;

import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeliveryDetailsRouter_Factory implements Factory<DeliveryDetailsRouter> {
  public final Provider<DeliveryDetailsFragment> fragmentProvider;

  /**
   * Stores the provider without calling it or checking it for null. A null provider fails with a
   * NullPointerException only once get() is called.
   */
  public DeliveryDetailsRouter_Factory(Provider<DeliveryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DeliveryDetailsRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static DeliveryDetailsRouter_Factory create(
      Provider<DeliveryDetailsFragment> fragmentProvider) {
    return new DeliveryDetailsRouter_Factory(fragmentProvider);
  }

  public static DeliveryDetailsRouter newInstance(DeliveryDetailsFragment fragment) {
    return new DeliveryDetailsRouter(fragment);
  }
}
