/*
 * Supplies DeliveryRouter for Dagger: each get() takes the current DeliveryFragment from
 * fragmentProvider and passes it to newInstance, which wraps it in a new router.
 */
package com.brilatix.orderahead.modules.delivery.router;

import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeliveryRouter_Factory implements Factory<DeliveryRouter> {
  public final Provider<DeliveryFragment> fragmentProvider;

  public DeliveryRouter_Factory(Provider<DeliveryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DeliveryRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static DeliveryRouter_Factory create(Provider<DeliveryFragment> fragmentProvider) {
    return new DeliveryRouter_Factory(fragmentProvider);
  }

  /**
   * Builds the router from a fragment the caller already holds, with no provider involved.
   */
  public static DeliveryRouter newInstance(DeliveryFragment fragment) {
    return new DeliveryRouter(fragment);
  }
}
