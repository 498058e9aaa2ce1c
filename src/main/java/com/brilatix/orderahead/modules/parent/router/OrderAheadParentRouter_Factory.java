/*
 * Builds an OrderAheadParentRouter for dependency injection: the factory holds one provider for
 * the parent fragment, and get() resolves it and passes the fragment through newInstance to the
 * router constructor.
 */
package com.brilatix.orderahead.modules.parent.router;

import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OrderAheadParentRouter_Factory implements Factory<OrderAheadParentRouter> {
  public final Provider<OrderAheadParentFragment> fragmentProvider;

  public OrderAheadParentRouter_Factory(Provider<OrderAheadParentFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OrderAheadParentRouter get() {
    // A new router is made on every call, wrapping whatever fragment the provider returns at that
    // moment.
    return newInstance(fragmentProvider.get());
  }

  public static OrderAheadParentRouter_Factory create(
      Provider<OrderAheadParentFragment> fragmentProvider) {
    return new OrderAheadParentRouter_Factory(fragmentProvider);
  }

  public static OrderAheadParentRouter newInstance(OrderAheadParentFragment fragment) {
    return new OrderAheadParentRouter(fragment);
  }
}
