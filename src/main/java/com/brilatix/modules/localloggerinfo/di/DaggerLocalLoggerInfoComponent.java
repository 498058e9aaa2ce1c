/*
 * Wires the dependencies of LocalLoggerInfoFragment from an AppComponent. factory() returns a
 * factory whose create null-checks its arguments and wraps the AppComponent in
 * LocalLoggerInfoComponentImpl. Its inject then fills the fragment's presenter, fonts and colors
 * fields with values taken from that AppComponent, building the presenter inline rather than
 * through a provider.
 */
package com.brilatix.modules.localloggerinfo.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.localloggerdetails.utils.ExportLogsHelper;
import com.brilatix.modules.localloggerinfo.presenter.LocalLoggerInfoPresenter;
import com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment;
import com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerLocalLoggerInfoComponent {
  private DaggerLocalLoggerInfoComponent() {
  }

  public static LocalLoggerInfoComponent.Factory factory() {
    return new LocalLoggerInfoComponentFactory();
  }

  public static final class LocalLoggerInfoComponentFactory implements LocalLoggerInfoComponent.Factory {
    private LocalLoggerInfoComponentFactory() {
    }

    @Override
    public final LocalLoggerInfoComponent create(AppComponent component,
        LocalLoggerInfoFragment fragment) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so a missing
      // AppComponent or fragment fails here rather than later during injection.
      Preconditions.checkNotNull(component);
      Preconditions.checkNotNull(fragment);
      return new LocalLoggerInfoComponentImpl(component);
    }
  }

  public static final class LocalLoggerInfoComponentImpl implements LocalLoggerInfoComponent {
    public final AppComponent appComponent;

    public LocalLoggerInfoComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(LocalLoggerInfoFragment fragment) {
      injectLocalLoggerInfoFragment(fragment);
    }

    /**
     * Sets the presenter first, then fonts and colors; checkNotNullFromComponent throws if the
     * AppComponent returns null for any of these values.
     */
    private LocalLoggerInfoFragment injectLocalLoggerInfoFragment(
        LocalLoggerInfoFragment instance) {
      LocalLoggerInfoFragment_MembersInjector.injectPresenter(instance, getLocalLoggerInfoPresenter());
      LocalLoggerInfoFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      LocalLoggerInfoFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      return instance;
    }

    private LocalLoggerInfoPresenter getLocalLoggerInfoPresenter() {
      // Each call makes a new presenter and a new ExportLogsHelper from the AppComponent's
      // context, so two injected fragments never share either object.
      return new LocalLoggerInfoPresenter(Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), new ExportLogsHelper(Preconditions.checkNotNullFromComponent(appComponent.context())));
    }
  }
}
