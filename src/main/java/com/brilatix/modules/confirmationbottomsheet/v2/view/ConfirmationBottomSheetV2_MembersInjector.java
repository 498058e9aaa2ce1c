/*
 * Completes a ConfirmationBottomSheetV2 by assigning its presenter, fonts provider and colors
 * provider fields. An instance keeps one Provider per field, and injectMembers reads each Provider
 * once. The static inject methods do the actual assignment.
 * DaggerConfirmationBottomSheetV2Component calls those methods directly, passing values it got
 * from the AppComponent instead of going through Providers.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.view;

import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.confirmationbottomsheet.v2.presenter.ConfirmationBottomSheetV2Presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmationBottomSheetV2_MembersInjector implements MembersInjector<ConfirmationBottomSheetV2> {
  /**
   * Read once per injectMembers call. Whether two sheets share a presenter depends on what this
   * Provider returns.
   */
  public final Provider<ConfirmationBottomSheetV2Presenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public ConfirmationBottomSheetV2_MembersInjector(
      Provider<ConfirmationBottomSheetV2Presenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
  }

  /**
   * Static alternative to the constructor that returns the injector as a MembersInjector.
   */
  public static MembersInjector<ConfirmationBottomSheetV2> create(
      Provider<ConfirmationBottomSheetV2Presenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider) {
    return new ConfirmationBottomSheetV2_MembersInjector(presenterProvider, fontsProviderProvider, colorsProviderProvider);
  }

  @Override
  public void injectMembers(ConfirmationBottomSheetV2 instance) {
    // Fields are filled in the order presenter, fonts, colors. If a get() throws, the fields after
    // it keep their previous values.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
    injectColorsProvider(instance, colorsProviderProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2.presenter")
  public static void injectPresenter(ConfirmationBottomSheetV2 instance,
      ConfirmationBottomSheetV2Presenter presenter) {
    // This is a plain field write, so ConfirmationBottomSheetV2.presenter cannot be private. The
    // same applies to fontsProvider and colorsProvider below.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2.fontsProvider")
  public static void injectFontsProvider(ConfirmationBottomSheetV2 instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2.colorsProvider")
  public static void injectColorsProvider(ConfirmationBottomSheetV2 instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }
}
