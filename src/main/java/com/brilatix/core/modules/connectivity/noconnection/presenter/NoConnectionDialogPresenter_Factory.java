/*
 * Builds NoConnectionDialogPresenter instances for Dagger from one dependency, the
 * LocalizedStringsProvider. get() pulls a strings provider from the stored Provider and hands it
 * to newInstance(), which calls the presenter constructor, so each get() call yields a new
 * presenter.
 */
package com.brilatix.core.modules.connectivity.noconnection.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NoConnectionDialogPresenter_Factory implements Factory<NoConnectionDialogPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public NoConnectionDialogPresenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public NoConnectionDialogPresenter get() {
    // The strings provider is fetched on each call, not when the factory is built, so it is
    // resolved only when a presenter is actually requested.
    return newInstance(localizedStringsProvider.get());
  }

  public static NoConnectionDialogPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new NoConnectionDialogPresenter_Factory(localizedStringsProvider);
  }

  public static NoConnectionDialogPresenter newInstance(
      LocalizedStringsProvider localizedStringsProvider) {
    return new NoConnectionDialogPresenter(localizedStringsProvider);
  }
}
