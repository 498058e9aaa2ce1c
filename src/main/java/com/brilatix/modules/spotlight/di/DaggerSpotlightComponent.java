/*
 * Wires a SpotlightFragment's dependencies from a parent AppComponent plus the fragment itself.
 * factory() returns a Factory whose create null-checks both arguments and builds
 * SpotlightComponentImpl. That constructor runs initialize, which sets up a router provider that
 * builds the router once and then reuses it. inject then fills the base fragment fields: it builds
 * a fresh SpotlightPresenter with the shared router, and every other value comes from AppComponent
 * getters.
 */
package com.brilatix.modules.spotlight.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.spotlight.contract.SpotlightContract;
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter;
import com.brilatix.modules.spotlight.router.SpotlightRouter_Factory;
import com.brilatix.modules.spotlight.view.SpotlightFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSpotlightComponent {
  /**
   * The class is never instantiated; factory() is the only entry point.
   */
  private DaggerSpotlightComponent() {
  }

  public static SpotlightComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SpotlightComponent.Factory {
    @Override
    public final SpotlightComponent create(AppComponent appComponent, SpotlightFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException, so a missing argument fails at
      // creation rather than later inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SpotlightComponentImpl(appComponent, fragment);
    }
  }

  public static final class SpotlightComponentImpl implements SpotlightComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<SpotlightFragment> fragmentProvider;

    public Provider<SpotlightContract.Router> routerProvider;

    public SpotlightComponentImpl(AppComponent appComponentParam,
        SpotlightFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final SpotlightFragment fragmentParam) {
      // InstanceFactory wraps the given fragment so that get always returns that same object.
      // DoubleCheck makes the router on the first get and returns it afterwards, so every
      // presenter from this component shares one router. The raw cast lets the SpotlightRouter
      // factory serve as a Provider of SpotlightContract.Router.
      this.routerProvider = DoubleCheck.provider((Provider) SpotlightRouter_Factory.create(this.fragmentProvider = InstanceFactory.create(fragmentParam)));
    }

    @Override
    public final void inject(SpotlightFragment fragment) {
      injectSpotlightFragment(fragment);
    }

    private SpotlightFragment injectSpotlightFragment(SpotlightFragment instance) {
      // The presenter is built first, which also triggers router creation on the first inject.
      BaseFragment_MembersInjector.injectPresenter(instance, getSpotlightPresenter());
      // checkNotNullFromComponent throws if AppComponent returns null for any of these
      // dependencies.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }

    private SpotlightPresenter getSpotlightPresenter() {
      // A new presenter is created on every call, and only the router is shared. The arguments
      // must follow SpotlightPresenter's constructor order, the same order used in
      // SpotlightPresenter_Factory.newInstance.
      return new SpotlightPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.homeScreenContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }
  }
}
