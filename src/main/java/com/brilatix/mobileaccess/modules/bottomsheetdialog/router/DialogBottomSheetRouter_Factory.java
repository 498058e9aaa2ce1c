/*
 * Supplies DialogBottomSheetRouter objects to Dagger. On each get it pulls a
 * ConfirmationBottomSheetDialog from the held provider and passes it to the router's constructor.
 * create wraps a provider in a factory, and newInstance builds a router from a dialog the caller
 * already holds.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.router;

import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog;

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
public final class DialogBottomSheetRouter_Factory implements Factory<DialogBottomSheetRouter> {
  public final Provider<ConfirmationBottomSheetDialog> dialogProvider;

  public DialogBottomSheetRouter_Factory(
      Provider<ConfirmationBottomSheetDialog> dialogProvider) {
    this.dialogProvider = dialogProvider;
  }

  @Override
  public DialogBottomSheetRouter get() {
    // The dialog is resolved anew on each call, so each router is tied to whatever dialog the
    // provider yields at that moment.
    return newInstance(dialogProvider.get());
  }

  public static DialogBottomSheetRouter_Factory create(
      Provider<ConfirmationBottomSheetDialog> dialogProvider) {
    return new DialogBottomSheetRouter_Factory(dialogProvider);
  }

  public static DialogBottomSheetRouter newInstance(ConfirmationBottomSheetDialog dialog) {
    return new DialogBottomSheetRouter(dialog);
  }
}
