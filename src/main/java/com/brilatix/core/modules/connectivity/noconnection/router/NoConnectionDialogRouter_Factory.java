/*
 * Builds NoConnectionDialogRouter instances for Dagger by taking a NoConnectionDialogFragment from
 * its Provider and passing it to the router constructor. create() wraps a fragment Provider in a
 * new factory, while newInstance() builds a router directly from a fragment without any Provider.
 */
package com.brilatix.core.modules.connectivity.noconnection.router;

import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NoConnectionDialogRouter_Factory implements Factory<NoConnectionDialogRouter> {
  public final Provider<NoConnectionDialogFragment> fragmentProvider;

  public NoConnectionDialogRouter_Factory(
      Provider<NoConnectionDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NoConnectionDialogRouter get() {
    // Each call constructs a fresh router around whatever fragment the Provider returns at that
    // moment.
    return newInstance(fragmentProvider.get());
  }

  public static NoConnectionDialogRouter_Factory create(
      Provider<NoConnectionDialogFragment> fragmentProvider) {
    return new NoConnectionDialogRouter_Factory(fragmentProvider);
  }

  public static NoConnectionDialogRouter newInstance(NoConnectionDialogFragment fragment) {
    return new NoConnectionDialogRouter(fragment);
  }
}
