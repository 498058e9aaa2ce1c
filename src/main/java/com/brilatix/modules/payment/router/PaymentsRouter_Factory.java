/*
 * Builds PaymentsRouter objects for dependency injection. The factory stores a provider of the
 * PaymentsFragment, and each get pulls a fragment from it and passes it to newInstance, which
 * calls the router constructor; create only wraps a provider in a new factory.
 */
package com.brilatix.modules.payment.router;

import com.brilatix.modules.payment.view.PaymentsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRouter_Factory implements Factory<PaymentsRouter> {
  public final Provider<PaymentsFragment> fragmentProvider;

  public PaymentsRouter_Factory(Provider<PaymentsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaymentsRouter get() {
    // Nothing is cached here, so every call asks the provider again and returns a new router.
    return newInstance(fragmentProvider.get());
  }

  public static PaymentsRouter_Factory create(Provider<PaymentsFragment> fragmentProvider) {
    return new PaymentsRouter_Factory(fragmentProvider);
  }

  public static PaymentsRouter newInstance(PaymentsFragment fragment) {
    return new PaymentsRouter(fragment);
  }
}
