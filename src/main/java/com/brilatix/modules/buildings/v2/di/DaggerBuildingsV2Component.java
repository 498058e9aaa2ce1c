/*
 * Wires the buildings V2 screen: factory() returns a Factory whose create takes the app-wide
 * component and a BuildingsV2Fragment and returns a component bound to that fragment. Construction
 * stores the app component and prepares a cached router provider around the fragment. inject then
 * fills the fragment's presenter and base fragment fields, pulling repositories, listeners and
 * providers from the app component each time it runs.
 */
package com.brilatix.modules.buildings.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract;
import com.brilatix.modules.buildings.v2.presenter.BuildingsV2Presenter;
import com.brilatix.modules.buildings.v2.router.BuildingsV2Router_Factory;
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBuildingsV2Component {
  private DaggerBuildingsV2Component() {
  }

  public static BuildingsV2Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements BuildingsV2Component.Factory {
    private Factory() {
    }

    @Override
    public BuildingsV2Component create(AppComponent appComponent,
        BuildingsV2Fragment fragment) {
      // A null for either argument throws a NullPointerException here, before any component state
      // is created.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new BuildingsV2ComponentImpl(appComponent, fragment);
    }
  }

  public static final class BuildingsV2ComponentImpl implements BuildingsV2Component {
    public Provider<BuildingsV2Contract.Router> routerProvider;

    public dagger.internal.Factory<BuildingsV2Fragment> fragmentProvider;

    public final AppComponent appComponent;

    public BuildingsV2ComponentImpl(AppComponent appComponentParam,
        BuildingsV2Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      // initialize has to run inside the constructor so that routerProvider is set before inject
      // can call it.
      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BuildingsV2Fragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck keeps the first router it builds, so every inject on this component shares one
      // router. That router wraps the fragment given to create even if inject later receives
      // another instance. The raw cast lets the concrete router factory be stored as a provider of
      // the contract's Router type.
      this.routerProvider = DoubleCheck.provider((Provider) BuildingsV2Router_Factory.create(fragmentProvider));
    }

    @Override
    public void inject(BuildingsV2Fragment fragment) {
      injectBuildingsV2Fragment(fragment);
    }

    private BuildingsV2Fragment injectBuildingsV2Fragment(BuildingsV2Fragment instance) {
      // Each inject builds a fresh presenter with new rather than through a presenter factory,
      // while the router inside it is the cached one.
      BaseFragment_MembersInjector.injectPresenter(instance, new BuildingsV2Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // Every app component accessor is checked for null. A null here or on a later line throws
      // after the presenter and any earlier fields are already set, which leaves the fragment
      // partly injected.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // inject ignores this return value because the fragment is changed in place.
      return instance;
    }
  }
}
