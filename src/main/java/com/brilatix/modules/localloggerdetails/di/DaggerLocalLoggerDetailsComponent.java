/*
 * Builds the injection component for LocalLoggerDetailsFragment from AppComponent plus the
 * fragment itself. factory returns a component factory whose create null-checks and stores both
 * values. inject then assembles a LocalLoggerDetailsPresenter and fills the base-fragment fields
 * from AppComponent accessors. Unlike the local logger component, this one keeps the fragment,
 * because the presenter needs a router bound to it.
 */
package com.brilatix.modules.localloggerdetails.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.localloggerdetails.presenter.LocalLoggerDetailsPresenter;
import com.brilatix.modules.localloggerdetails.router.LocalLoggerDetailsRouter;
import com.brilatix.modules.localloggerdetails.utils.ExportLogsHelper;
import com.brilatix.modules.localloggerdetails.view.LocalLoggerDetailsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerLocalLoggerDetailsComponent {
  private DaggerLocalLoggerDetailsComponent() {
  }

  public static LocalLoggerDetailsComponent.Factory factory() {
    return new LocalLoggerDetailsComponentFactory(0);
  }

  public static final class LocalLoggerDetailsComponentFactory implements LocalLoggerDetailsComponent.Factory {
    public LocalLoggerDetailsComponentFactory(int unused) {
      this();
    }

    private LocalLoggerDetailsComponentFactory() {
    }

    @Override
    public final LocalLoggerDetailsComponent create(AppComponent appComponent,
        LocalLoggerDetailsFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // The fragment is stored so inject can hand it to LocalLoggerDetailsRouter, which ties this
      // component to that one fragment.
      return new LocalLoggerDetailsComponentImpl(appComponent, fragment);
    }
  }

  public static final class LocalLoggerDetailsComponentImpl implements LocalLoggerDetailsComponent {
    public final AppComponent appComponent;

    public final LocalLoggerDetailsFragment fragment;

    public LocalLoggerDetailsComponentImpl(AppComponent appComponent,
        LocalLoggerDetailsFragment fragment) {
      this.appComponent = appComponent;
      this.fragment = fragment;
    }

    @Override
    public final void inject(LocalLoggerDetailsFragment instance) {
      // Builds the presenter's dependencies inline on each call: a new ExportLogsHelper and a new
      // LocalLoggerDetailsRouter. The router is bound to the fragment given to create, not to the
      // instance passed here. App context is fetched twice, once for the presenter and once for
      // the helper. Arguments follow the presenter constructor's order, and a null from any
      // AppComponent accessor throws at checkNotNullFromComponent.
      BaseFragment_MembersInjector.injectPresenter(instance, new LocalLoggerDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.localLoggerListener()), Preconditions.checkNotNullFromComponent(appComponent.context()), new ExportLogsHelper(Preconditions.checkNotNullFromComponent(appComponent.context())), new LocalLoggerDetailsRouter(fragment), Preconditions.checkNotNullFromComponent(appComponent.dallanexSdk())));
      // The remaining fields come from the same AppComponent accessors, in the same order, as in
      // DaggerLocalLoggerComponent.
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
