/*
 * Supplies AddPaymentRouter instances bound to a fragment taken from a provider. Each get builds a
 * new router, so sharing one router needs a wrapper such as the DoubleCheck in the add-payment
 * component.
 */
package com.brilatix.modules.addpayment.router;

import com.brilatix.modules.addpayment.view.AddPaymentFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPaymentRouter_Factory implements Factory<AddPaymentRouter> {
  public final Provider<AddPaymentFragment> fragmentProvider;

  public AddPaymentRouter_Factory(Provider<AddPaymentFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddPaymentRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static AddPaymentRouter_Factory create(Provider<AddPaymentFragment> fragmentProvider) {
    return new AddPaymentRouter_Factory(fragmentProvider);
  }

  /**
   * Builds a router directly from a fragment already in hand, without going through the provider.
   */
  public static AddPaymentRouter newInstance(AddPaymentFragment fragment) {
    return new AddPaymentRouter(fragment);
  }
}
