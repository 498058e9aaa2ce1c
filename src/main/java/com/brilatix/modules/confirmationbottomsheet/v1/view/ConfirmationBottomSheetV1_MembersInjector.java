/*
 * Fills the presenter, fonts provider and colors provider fields of a ConfirmationBottomSheetV1
 * after the object already exists, as a Dagger MembersInjector. The three Providers are captured
 * at construction. injectMembers pulls one value from each Provider and hands it to the matching
 * static inject method, which writes the field. Code that already holds the values can call the
 * static inject methods directly and skip the Providers.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.view;

import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.confirmationbottomsheet.v1.presenter.ConfirmationBottomSheetV1Presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmationBottomSheetV1_MembersInjector implements MembersInjector<ConfirmationBottomSheetV1> {
  /**
   * Read once per injectMembers call. Whether sheets end up sharing a presenter depends on what
   * the binding behind this Provider returns.
   */
  public final Provider<ConfirmationBottomSheetV1Presenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public ConfirmationBottomSheetV1_MembersInjector(
      Provider<ConfirmationBottomSheetV1Presenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
  }

  /**
   * Returns the injector typed as MembersInjector; it does the same as calling the constructor.
   */
  public static MembersInjector<ConfirmationBottomSheetV1> create(
      Provider<ConfirmationBottomSheetV1Presenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider) {
    return new ConfirmationBottomSheetV1_MembersInjector(presenterProvider, fontsProviderProvider, colorsProviderProvider);
  }

  @Override
  public void injectMembers(ConfirmationBottomSheetV1 instance) {
    // The presenter is set first, then fonts, then colors. If any get() throws, the fields after
    // it stay unassigned.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
    injectColorsProvider(instance, colorsProviderProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1.presenter")
  public static void injectPresenter(ConfirmationBottomSheetV1 instance,
      ConfirmationBottomSheetV1Presenter presenter) {
    // The value goes straight into the field, so ConfirmationBottomSheetV1.presenter must be
    // reachable from this package and cannot be private. The same holds for fontsProvider and
    // colorsProvider below.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1.fontsProvider")
  public static void injectFontsProvider(ConfirmationBottomSheetV1 instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1.colorsProvider")
  public static void injectColorsProvider(ConfirmationBottomSheetV1 instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }
}
