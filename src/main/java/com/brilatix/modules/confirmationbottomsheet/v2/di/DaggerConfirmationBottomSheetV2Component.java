/*
 * Builds the injector component for ConfirmationBottomSheetV2 on top of an AppComponent. factory()
 * returns a Factory whose create checks both arguments and wraps the AppComponent in
 * ConfirmationBottomSheetV2ComponentImpl. inject on that impl then fills the bottom sheet's
 * presenter, fonts and colors fields from services the AppComponent exposes.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.confirmationbottomsheet.v2.presenter.ConfirmationBottomSheetV2Presenter;
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2;
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerConfirmationBottomSheetV2Component {
  private DaggerConfirmationBottomSheetV2Component() {
  }

  public static ConfirmationBottomSheetV2Component.Factory factory() {
    return new ConfirmationBottomSheetV2ComponentFactory();
  }

  public static final class ConfirmationBottomSheetV2ComponentFactory implements ConfirmationBottomSheetV2Component.Factory {
    @Override
    public ConfirmationBottomSheetV2Component create(AppComponent appComponent,
        ConfirmationBottomSheetV2 confirmationBottomSheet) {
      // If either argument is null, creation fails here, before any component is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(confirmationBottomSheet);
      return new ConfirmationBottomSheetV2ComponentImpl(appComponent);
    }
  }

  public static final class ConfirmationBottomSheetV2ComponentImpl implements ConfirmationBottomSheetV2Component {
    public final AppComponent appComponent;

    public ConfirmationBottomSheetV2ComponentImpl(AppComponent appComponent) {

      this.appComponent = appComponent;

    }

    @Override
    public void inject(ConfirmationBottomSheetV2 target) {
      injectConfirmationBottomSheetV2(target);
    }

    private ConfirmationBottomSheetV2 injectConfirmationBottomSheetV2(
        ConfirmationBottomSheetV2 instance) {
      // Every inject call constructs a new presenter, so two sheets injected through the same
      // component never share one. The presenter's localized strings come from the AppComponent.
      ConfirmationBottomSheetV2_MembersInjector.injectPresenter(instance, new ConfirmationBottomSheetV2Presenter(Preconditions.checkNotNullFromComponent(this.appComponent.localizedStringsProvider())));
      // checkNotNullFromComponent fails if the AppComponent hands back null. A missing fonts or
      // colors service therefore shows up during injection, not when the sheet first uses it.
      ConfirmationBottomSheetV2_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.fontsProvider()));
      ConfirmationBottomSheetV2_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.colorsProvider()));
      return instance;
    }
  }
}
