/*
 * Builds ConnectivityWarningDialogPresenter instances for Dagger from two Providers, one for the
 * dialog's Router contract and one for LocalizedStringsProvider. get() resolves both and passes
 * them to newInstance(), which calls the presenter constructor. Unlike the no-connection
 * presenter, this presenter is handed a router at construction.
 */
package com.brilatix.core.modules.connectivity.warning.presenter;

import com.brilatix.core.modules.connectivity.warning.contract.ConnectivityWarningDialogContract;
import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectivityWarningDialogPresenter_Factory implements Factory<ConnectivityWarningDialogPresenter> {
  /**
   * Typed to the Router interface, so the presenter receives whatever implementation the graph
   * binds to ConnectivityWarningDialogContract.Router rather than a concrete router class.
   */
  public final Provider<ConnectivityWarningDialogContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public ConnectivityWarningDialogPresenter_Factory(
      Provider<ConnectivityWarningDialogContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public ConnectivityWarningDialogPresenter get() {
    // The router is resolved before the strings provider, matching the constructor's argument
    // order; a new presenter is built on every call.
    return newInstance(routerProvider.get(), localizedStringsProvider.get());
  }

  public static ConnectivityWarningDialogPresenter_Factory create(
      Provider<ConnectivityWarningDialogContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new ConnectivityWarningDialogPresenter_Factory(routerProvider, localizedStringsProvider);
  }

  public static ConnectivityWarningDialogPresenter newInstance(
      ConnectivityWarningDialogContract.Router router,
      LocalizedStringsProvider localizedStringsProvider) {
    return new ConnectivityWarningDialogPresenter(router, localizedStringsProvider);
  }
}
