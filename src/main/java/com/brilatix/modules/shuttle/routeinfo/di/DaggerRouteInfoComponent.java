/*
 * Builds the dependencies for a RouteInfoFragment from the application-wide AppComponent.
 * factory() gives a Factory whose create validates its arguments and returns a
 * RouteInfoComponentImpl. inject then sets the fragment's presenter and base members. The
 * component holds only the AppComponent and creates no router, so every dependency is read from
 * the AppComponent when inject runs.
 */
package com.brilatix.modules.shuttle.routeinfo.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.shuttle.routeinfo.presenter.RouteInfoPresenter;
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoFragment;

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
public final class DaggerRouteInfoComponent {
  private DaggerRouteInfoComponent() {
  }

  public static RouteInfoComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements RouteInfoComponent.Factory {
    @Override
    public RouteInfoComponent create(AppComponent appComponent, RouteInfoFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      // The fragment must be non-null even though it is not kept. A null for either argument
      // throws a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new RouteInfoComponentImpl(appComponent);
    }
  }

  public static final class RouteInfoComponentImpl implements RouteInfoComponent {
    public final AppComponent appComponent;

    public RouteInfoComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(RouteInfoFragment fragment) {
      injectRouteInfoFragment(fragment);
    }

    private RouteInfoFragment injectRouteInfoFragment(RouteInfoFragment instance) {
      // A new RouteInfoPresenter is built on each inject call from five AppComponent values: the
      // shuttle and track repositories, localized strings, the default coroutine scope and the app
      // dispatcher provider. Any of these returning null throws a NullPointerException.
      BaseFragment_MembersInjector.injectPresenter(instance, new RouteInfoPresenter(Preconditions.checkNotNullFromComponent(appComponent.shuttleRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining base-fragment members are set the same way after the presenter, each from
      // its own AppComponent accessor.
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
