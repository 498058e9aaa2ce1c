/*
 * Builds the injection component for LocalLoggerFragment from the app-wide AppComponent. factory
 * returns a component factory whose create checks its arguments and wraps the AppComponent. inject
 * then fills the fragment's presenter and base-fragment dependencies by calling AppComponent
 * accessors. A component must be created before inject is called. Each inject call builds a fresh
 * LocalLoggerPresenter, while the other values come straight from AppComponent.
 */
package com.brilatix.modules.locallogger.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.locallogger.presenter.LocalLoggerPresenter;
import com.brilatix.modules.locallogger.view.LocalLoggerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerLocalLoggerComponent {
  /**
   * The constructor is private, so the class is reached only through its static factory method.
   */
  private DaggerLocalLoggerComponent() {
  }

  public static LocalLoggerComponent.Factory factory() {
    return new LocalLoggerComponentFactory(0);
  }

  public static final class LocalLoggerComponentFactory implements LocalLoggerComponent.Factory {
    /**
     * Delegates to the private no-argument constructor; factory() passes 0.
     */
    public LocalLoggerComponentFactory(int unused) {
      this();
    }

    private LocalLoggerComponentFactory() {
    }

    @Override
    public final LocalLoggerComponent create(AppComponent appComponent, LocalLoggerFragment fragment) {
      // Both arguments must be non-null, but only appComponent is kept, since nothing inject
      // builds needs the fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new LocalLoggerComponentImpl(appComponent);
    }
  }

  public static final class LocalLoggerComponentImpl implements LocalLoggerComponent {
    public final AppComponent appComponent;

    public LocalLoggerComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(LocalLoggerFragment instance) {
      // Each AppComponent value goes through checkNotNullFromComponent, so a null from an accessor
      // fails here with a NullPointerException instead of reaching the fragment. The presenter is
      // created on every inject call, not cached.
      BaseFragment_MembersInjector.injectPresenter(instance, new LocalLoggerPresenter(Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.localLoggerListener())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
    }
  }
}
