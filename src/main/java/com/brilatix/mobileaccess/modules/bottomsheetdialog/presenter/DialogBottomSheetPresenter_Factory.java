/*
 * Lets Dagger build DialogBottomSheetPresenter objects. On each get the factory asks its held
 * provider for a LocalizedStringsProvider and passes the result to the presenter's constructor.
 * create wraps a provider in a new factory, and newInstance builds a presenter directly from a
 * value the caller already has.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DialogBottomSheetPresenter_Factory implements Factory<DialogBottomSheetPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public DialogBottomSheetPresenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public DialogBottomSheetPresenter get() {
    // Every call constructs a separate presenter; whether the strings provider is shared between
    // them depends on how its Provider is scoped.
    return newInstance(localizedStringsProvider.get());
  }

  public static DialogBottomSheetPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new DialogBottomSheetPresenter_Factory(localizedStringsProvider);
  }

  public static DialogBottomSheetPresenter newInstance(
      LocalizedStringsProvider localizedStringsProvider) {
    return new DialogBottomSheetPresenter(localizedStringsProvider);
  }
}
