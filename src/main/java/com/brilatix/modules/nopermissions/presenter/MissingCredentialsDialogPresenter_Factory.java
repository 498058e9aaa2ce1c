/*
 * Builds a MissingCredentialsDialogPresenter from two injected providers. get() pulls a router and
 * a localized strings provider and passes them to newInstance, which calls the presenter
 * constructor. create() wraps a pair of providers in a factory, while newInstance lets a caller
 * that already holds both dependencies skip the providers. Nothing is cached here, so each get()
 * call asks both providers again and returns a new presenter.
 */
package com.brilatix.modules.nopermissions.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MissingCredentialsDialogPresenter_Factory implements Factory<MissingCredentialsDialogPresenter> {
  public final Provider<MissingCredentialsDialogContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public MissingCredentialsDialogPresenter_Factory(
      Provider<MissingCredentialsDialogContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public MissingCredentialsDialogPresenter get() {
    // The router is fetched before the strings provider, matching the constructor's argument
    // order. Any scoping of either dependency comes from the provider passed in, not from this
    // factory.
    return newInstance(routerProvider.get(), localizedStringsProvider.get());
  }

  public static MissingCredentialsDialogPresenter_Factory create(
      Provider<MissingCredentialsDialogContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new MissingCredentialsDialogPresenter_Factory(routerProvider, localizedStringsProvider);
  }

  public static MissingCredentialsDialogPresenter newInstance(
      MissingCredentialsDialogContract.Router router,
      LocalizedStringsProvider localizedStringsProvider) {
    return new MissingCredentialsDialogPresenter(router, localizedStringsProvider);
  }
}
