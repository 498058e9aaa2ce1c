/*
 * Sets the fonts and colors dependencies on a ConfirmationBottomSheetDialog that already exists.
 * It keeps one provider for each, and injectMembers reads both providers and writes the values
 * through two public static setters. Other code can call those setters directly to set either
 * field without an injector instance.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.view;

import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmationBottomSheetDialog_MembersInjector implements MembersInjector<ConfirmationBottomSheetDialog> {
  public final Provider<FontsProvider> fontsProvider;

  public final Provider<ColorsProvider> colorsProvider;

  public ConfirmationBottomSheetDialog_MembersInjector(
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider) {
    this.fontsProvider = fontsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ConfirmationBottomSheetDialog> create(
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider) {
    return new ConfirmationBottomSheetDialog_MembersInjector(fontsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(ConfirmationBottomSheetDialog instance) {
    // Fonts are set before colors, and each provider is read once per injection. If the fonts
    // provider throws, the colors field is left unset.
    injectFontsProvider(instance, fontsProvider.get());
    injectColorsProvider(instance, colorsProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog.fontsProvider")
  public static void injectFontsProvider(ConfirmationBottomSheetDialog instance,
      FontsProvider fontsProvider) {
    // Direct assignment needs the field to stay visible from this package, so it cannot become
    // private without breaking this setter.
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog.colorsProvider")
  public static void injectColorsProvider(ConfirmationBottomSheetDialog instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }
}
