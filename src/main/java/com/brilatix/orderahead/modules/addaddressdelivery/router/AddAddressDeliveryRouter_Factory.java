/*
 * Supplies AddAddressDeliveryRouter for Dagger by taking the fragment from fragmentProvider on
 * each get() and wrapping it in a new router through newInstance.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.router;

import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddAddressDeliveryRouter_Factory implements Factory<AddAddressDeliveryRouter> {
  public final Provider<AddAddressDeliveryFragment> fragmentProvider;

  public AddAddressDeliveryRouter_Factory(
      Provider<AddAddressDeliveryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Resolves the fragment at call time, so each router refers to whatever fragment the provider
   * yields then; a new router is made per call.
   */
  @Override
  public AddAddressDeliveryRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static AddAddressDeliveryRouter_Factory create(
      Provider<AddAddressDeliveryFragment> fragmentProvider) {
    return new AddAddressDeliveryRouter_Factory(fragmentProvider);
  }

  public static AddAddressDeliveryRouter newInstance(AddAddressDeliveryFragment fragment) {
    return new AddAddressDeliveryRouter(fragment);
  }
}
