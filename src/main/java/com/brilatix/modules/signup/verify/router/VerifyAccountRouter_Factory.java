/*
 * Supplies VerifyAccountRouter instances to Dagger by taking a VerifyAccountFragment from the
 * stored provider and passing it to the router's constructor. create wraps a provider in a new
 * factory, and newInstance builds a router directly from a fragment already in hand.
 */
package com.brilatix.modules.signup.verify.router;

import com.brilatix.modules.signup.verify.view.VerifyAccountFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyAccountRouter_Factory implements Factory<VerifyAccountRouter> {
  public final Provider<VerifyAccountFragment> fragmentProvider;

  public VerifyAccountRouter_Factory(Provider<VerifyAccountFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VerifyAccountRouter get() {
    // Nothing is cached here, so each call asks the provider for a fragment and builds a separate
    // router.
    return newInstance(fragmentProvider.get());
  }

  public static VerifyAccountRouter_Factory create(
      Provider<VerifyAccountFragment> fragmentProvider) {
    return new VerifyAccountRouter_Factory(fragmentProvider);
  }

  public static VerifyAccountRouter newInstance(VerifyAccountFragment fragment) {
    return new VerifyAccountRouter(fragment);
  }
}
