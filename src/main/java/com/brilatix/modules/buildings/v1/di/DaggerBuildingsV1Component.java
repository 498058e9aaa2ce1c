/*
 * Wires the BuildingsV1 screen for one fragment in the same way as the universal article
 * component. factory() returns a Factory whose create rejects null arguments and builds a
 * component around AppComponent and the fragment. The fragment is wrapped in an instance factory
 * that feeds a memoizing router provider, so the router is built once per component. inject then
 * gives the fragment a new BuildingsV1Presenter plus the base-fragment services, each read from
 * AppComponent and checked for null.
 */
package com.brilatix.modules.buildings.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract;
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter;
import com.brilatix.modules.buildings.v1.router.BuildingsV1Router_Factory;
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBuildingsV1Component {
  private DaggerBuildingsV1Component() {
  }

  public static BuildingsV1Component.Factory factory() {
    // The 0 passed here is ignored by the constructor it selects.
    return new Factory(0);
  }

  public static final class Factory implements BuildingsV1Component.Factory {
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public final BuildingsV1Component create(AppComponent appComponent, BuildingsV1Fragment fragment) {
      // A null AppComponent or fragment throws a NullPointerException here, before the component
      // exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new BuildingsV1ComponentImpl(appComponent, fragment);
    }
  }

  public static final class BuildingsV1ComponentImpl implements BuildingsV1Component {
    public final AppComponent appComponent;

    public dagger.internal.Factory<BuildingsV1Fragment> fragmentInstanceFactory;

    public Provider<BuildingsV1Contract.Router> routerProvider;

    public BuildingsV1ComponentImpl(AppComponent appComponentParam,
        BuildingsV1Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);

    }

    private void initialize(final AppComponent appComponentParam,
        final BuildingsV1Fragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck caches the router after its first get, so every presenter built by inject uses
      // that one router for the fragment given to create. The raw cast lets the router factory be
      // stored as a provider of the contract's Router type.
      this.routerProvider = DoubleCheck.provider((Provider) BuildingsV1Router_Factory.create(fragmentInstanceFactory));
    }

    @Override
    public final void inject(BuildingsV1Fragment fragment) {
      injectMembers(fragment);
    }

    private BuildingsV1Fragment injectMembers(BuildingsV1Fragment instance) {
      // The presenter takes seven arguments: the cached router and six dependencies from
      // AppComponent, in constructor order. Each inject call builds a new presenter, and a null
      // from AppComponent makes checkNotNullFromComponent throw before the presenter is assigned.
      BaseFragment_MembersInjector.injectPresenter(instance, new BuildingsV1Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The base-fragment injections below match those in the universal article component. Each
      // one fetches its value from AppComponent again at the time of injection.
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
