/*
 * Wires an EnvironmentBottomSheet from bindings that AppComponent exposes. factory returns a
 * Factory whose create checks both arguments and builds a component holding the AppComponent.
 * Calling inject on that component then fills the sheet's fields through
 * EnvironmentBottomSheet_MembersInjector, starting with a freshly built presenter.
 */
package com.brilatix.modules.environment.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter;
import com.brilatix.modules.environment.view.EnvironmentBottomSheet;
import com.brilatix.modules.environment.view.EnvironmentBottomSheet_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerEnvironmentBottomSheetComponent {
  // The constructor is private because the class only holds the static factory method and the
  // nested types.
  private DaggerEnvironmentBottomSheetComponent() {
  }

  public static EnvironmentBottomSheetComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements EnvironmentBottomSheetComponent.Factory {
    @Override
    public final EnvironmentBottomSheetComponent create(AppComponent appComponent,
        EnvironmentBottomSheet view) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a bad call
      // fails here rather than later during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(view);
      return new EnvironmentBottomSheetComponentImpl(appComponent);
    }
  }

  public static final class EnvironmentBottomSheetComponentImpl implements EnvironmentBottomSheetComponent {
    public final AppComponent appComponent;

    public EnvironmentBottomSheetComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(EnvironmentBottomSheet view) {
      injectEnvironmentBottomSheet(view);
    }

    /**
     * Fields are set in a fixed order, presenter first. Every value taken from appComponent passes
     * through checkNotNullFromComponent, which throws if a provision method returns null and
     * leaves the sheet partly injected.
     */
    private EnvironmentBottomSheet injectEnvironmentBottomSheet(EnvironmentBottomSheet instance) {
      EnvironmentBottomSheet_MembersInjector.injectPresenter(instance, getEnvironmentBottomSheetPresenter());
      EnvironmentBottomSheet_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      EnvironmentBottomSheet_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      EnvironmentBottomSheet_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      EnvironmentBottomSheet_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      return instance;
    }

    /**
     * Builds a new presenter on every call, so each inject gives the sheet its own instance.
     * sharedPreferences is requested from appComponent here and again for the sheet's own field.
     */
    private EnvironmentBottomSheetPresenter getEnvironmentBottomSheetPresenter() {
      return new EnvironmentBottomSheetPresenter(Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.farmRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }
  }
}
