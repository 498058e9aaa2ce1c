/*
 * Builds the preferences screen's injector from an app-wide component. factory() returns a Factory
 * whose create null-checks both arguments and returns a PreferencesComponentImpl that holds only
 * the AppComponent. Calling inject on it fills a PreferencesFragment's base-fragment fields: it
 * constructs a new PreferencesPresenter from five AppComponent dependencies, then copies seven
 * more shared objects straight from the AppComponent.
 */
package com.brilatix.modules.preferences.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.preferences.presenter.PreferencesPresenter;
import com.brilatix.modules.preferences.view.PreferencesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPreferencesComponent {
  private DaggerPreferencesComponent() {
  }

  public static PreferencesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PreferencesComponent.Factory {
    private Factory() {
    }

    @Override
    public final PreferencesComponent create(AppComponent appComponent, PreferencesFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // The fragment passed to create is only null-checked and is not stored, so inject must be
      // given the fragment again.
      return new PreferencesComponentImpl(appComponent);
    }
  }

  public static final class PreferencesComponentImpl implements PreferencesComponent {
    public final AppComponent appComponent;

    public PreferencesComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public final void inject(PreferencesFragment fragment) {
      injectPreferencesFragment(fragment);
    }

    private PreferencesFragment injectPreferencesFragment(PreferencesFragment instance) {
      // A fresh presenter is constructed on every inject call rather than cached. Each
      // AppComponent accessor is wrapped in checkNotNullFromComponent, which throws if the parent
      // component returns null instead of letting the null reach the presenter.
      BaseFragment_MembersInjector.injectPresenter(instance,new PreferencesPresenter(Preconditions.checkNotNullFromComponent(appComponent.welteLinRepository()),Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()),Preconditions.checkNotNullFromComponent(appComponent.trackRepository()),Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()),Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining calls copy shared objects from the AppComponent into the fragment one at a
      // time, and each value is null-checked the same way before it is handed over.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }
  }
}
