/*
 * Builds ConnectivityWarningDialogRouter instances for Dagger from a
 * ConnectivityWarningDialogFragment supplied by a Provider. get() resolves the fragment and passes
 * it to newInstance(), which calls the router constructor, while create() only wraps the Provider
 * in a new factory.
 */
package com.brilatix.core.modules.connectivity.warning.router;

import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectivityWarningDialogRouter_Factory implements Factory<ConnectivityWarningDialogRouter> {
  public final Provider<ConnectivityWarningDialogFragment> fragmentProvider;

  public ConnectivityWarningDialogRouter_Factory(
      Provider<ConnectivityWarningDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConnectivityWarningDialogRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static ConnectivityWarningDialogRouter_Factory create(
      Provider<ConnectivityWarningDialogFragment> fragmentProvider) {
    return new ConnectivityWarningDialogRouter_Factory(fragmentProvider);
  }

  /**
   * Lets a router be built around a fragment already in hand, bypassing the Provider entirely.
   */
  public static ConnectivityWarningDialogRouter newInstance(
      ConnectivityWarningDialogFragment fragment) {
    return new ConnectivityWarningDialogRouter(fragment);
  }
}
