/*
 * Wires a ConfirmationBottomSheetV1 from an AppComponent. factory() hands out a Factory, and
 * create() checks both arguments for null and returns a component implementation that keeps only
 * the app component. inject() then fills the sheet's presenter, fonts and colors from that app
 * component. Nothing is cached, so every inject() builds a fresh presenter.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.confirmationbottomsheet.v1.presenter.ConfirmationBottomSheetV1Presenter;
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1;
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerConfirmationBottomSheetV1Component {
  // No instances are made; the class exists only for the static factory() entry point.
  private DaggerConfirmationBottomSheetV1Component() {
  }

  public static ConfirmationBottomSheetV1Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ConfirmationBottomSheetV1Component.Factory {
    private Factory() {
    }

    @Override
    public final ConfirmationBottomSheetV1Component create(AppComponent appComponent,
        ConfirmationBottomSheetV1 view) {
      // Both checks throw at creation, so a missing argument fails here rather than later during
      // injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(view);
      return new ConfirmationBottomSheetV1ComponentImpl(appComponent);
    }
  }

  public static final class ConfirmationBottomSheetV1ComponentImpl implements ConfirmationBottomSheetV1Component {
    public final AppComponent appComponent;

    public ConfirmationBottomSheetV1ComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(ConfirmationBottomSheetV1 view) {
      injectConfirmationBottomSheetV1(view);
    }

    private ConfirmationBottomSheetV1 injectConfirmationBottomSheetV1(
        ConfirmationBottomSheetV1 instance) {
      // checkNotNullFromComponent throws if the app component returns null, so a null binding
      // fails at injection time instead of inside the sheet.
      ConfirmationBottomSheetV1_MembersInjector.injectPresenter(instance, new ConfirmationBottomSheetV1Presenter(Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider())));
      ConfirmationBottomSheetV1_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      ConfirmationBottomSheetV1_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      return instance;
    }
  }
}
