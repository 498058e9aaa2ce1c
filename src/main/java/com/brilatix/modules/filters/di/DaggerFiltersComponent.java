/*
 * Wires a FiltersFragment. factory returns a component factory whose create null-checks both
 * arguments and builds a component holding the app component and a router provider tied to that
 * fragment. Calling inject on the component then builds a FiltersPresenter and sets it, along with
 * seven services, on the fragment through the BaseFragment setters. Every service is read from
 * AppComponent and null-checked at injection time.
 */
package com.brilatix.modules.filters.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.filters.contract.FiltersContract;
import com.brilatix.modules.filters.presenter.FiltersPresenter;
import com.brilatix.modules.filters.router.FiltersRouter_Factory;
import com.brilatix.modules.filters.view.FiltersFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerFiltersComponent {
  private DaggerFiltersComponent() {
  }

  public static FiltersComponent.Factory factory() {
    return new Factory(0);
  }

  public static final class FiltersComponentImpl implements FiltersComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentProvider;

    public Provider<FiltersContract.Router> filtersRouterProvider;

    public FiltersComponentImpl(AppComponent appComponentParam, FiltersFragment fragmentParam) {
      this.appComponent = appComponentParam;
      // The fragment is wrapped as a provider and passed to the router factory. DoubleCheck wraps
      // the result, so one router is created lazily on the first get and reused for the life of
      // this component.
      this.filtersRouterProvider = DoubleCheck.provider((Provider) FiltersRouter_Factory.create(fragmentProvider = InstanceFactory.create(fragmentParam)));
    }

    @Override
    public final void inject(FiltersFragment instance) {
      // A new presenter is built on each inject call, but it always receives the single cached
      // router. checkNotNullFromComponent throws if an AppComponent method returns null. The
      // argument order must match the FiltersPresenter constructor.
      BaseFragment_MembersInjector.injectPresenter(instance, new FiltersPresenter(filtersRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.homeScreenContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
    }
  }

  public static final class Factory implements FiltersComponent.Factory {
    /**
     * The int argument is ignored. This constructor only forwards to the private no-argument one,
     * and factory passes 0.
     */
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public final FiltersComponent create(AppComponent appComponent, FiltersFragment fragment) {
      // Both checks run before construction, so a null app component or fragment fails here rather
      // than later inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new FiltersComponentImpl(appComponent, fragment);
    }
  }
}
