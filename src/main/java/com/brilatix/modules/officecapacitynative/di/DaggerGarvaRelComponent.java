/*
 * Wires GarvaRelFragment for Dagger: factory() hands out a Factory, its create null-checks both
 * arguments and keeps them in a GarvaRelComponentImpl, and inject then fills the fragment's base
 * members from the AppComponent. The presenter and router are built anew on each inject, while
 * every other dependency comes from an AppComponent accessor, so the AppComponent supplies those
 * objects.
 */
package com.brilatix.modules.officecapacitynative.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter;
import com.brilatix.modules.officecapacitynative.router.GarvaRelRouter;
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerGarvaRelComponent {
  private DaggerGarvaRelComponent() {
  }

  public static GarvaRelComponent.Factory factory() {
    return new Factory(0);
  }

  /**
   * Holds the AppComponent and fragment fixed at create time; both are final and are read only by
   * inject.
   */
  public static final class GarvaRelComponentImpl implements GarvaRelComponent {
    public final AppComponent appComponent;

    public final GarvaRelFragment fragment;

    public GarvaRelComponentImpl(AppComponent appComponent, GarvaRelFragment fragment) {
      this.appComponent = appComponent;
      this.fragment = fragment;
    }

    @Override
    public final void inject(GarvaRelFragment fragment) {
      // Each inject call builds a new GarvaRelPresenter with a new GarvaRelRouter, so injecting
      // twice gives the fragment a second presenter. The router wraps the fragment stored at
      // create, not the inject argument. Every AppComponent value passes through
      // checkNotNullFromComponent, which throws NullPointerException if an accessor returns null.
      BaseFragment_MembersInjector.injectPresenter(fragment, new GarvaRelPresenter(Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.garvaRelRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), new GarvaRelRouter(this.fragment), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(fragment, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
    }
  }

  public static final class Factory implements GarvaRelComponent.Factory {
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public final GarvaRelComponent create(AppComponent appComponent, GarvaRelFragment fragment) {
      // Both arguments must be non-null; checkNotNull throws NullPointerException here, before any
      // component object exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new GarvaRelComponentImpl(appComponent, fragment);
    }
  }
}
