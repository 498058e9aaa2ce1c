/*
 * Builds the Dagger component for the splash screen from an AppComponent and the SplashFragment it
 * serves, then fills that fragment's injected members. The static factory rejects null inputs. The
 * component stores both inputs and memoizes a router built from the fragment. inject constructs a
 * SplashPresenter from that router plus many AppComponent accessors, then sets the base-fragment
 * and splash-fragment fields in a fixed order. inject relies on initialize having run, which the
 * constructor guarantees before the component is returned.
 */
package com.brilatix.modules.splash.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.splash.contract.SplashContract;
import com.brilatix.modules.splash.presenter.SplashPresenter;
import com.brilatix.modules.splash.router.SplashRouter_Factory;
import com.brilatix.modules.splash.view.SplashFragment;
import com.brilatix.modules.splash.view.SplashFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSplashComponent {
  private DaggerSplashComponent() {
  }

  public static SplashComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SplashComponent.Factory {
    private Factory() {
    }

    @Override
    public final SplashComponent create(AppComponent appComponent,
        SplashFragment fragment) {
      // Both checks throw NullPointerException on a null argument, so a component is never built
      // around a missing AppComponent or fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SplashComponentImpl(appComponent, fragment);
    }
  }

  public static final class SplashComponentImpl implements SplashComponent {
    /**
     * Assigned once in initialize and wrapped in DoubleCheck, so every inject on the same
     * component reuses one router instance.
     */
    public Provider<SplashContract.Router> routerProvider;

    public final AppComponent appComponent;

    public dagger.internal.Factory<SplashFragment> fragmentProvider;

    public SplashComponentImpl(AppComponent app, SplashFragment fragmentParam) {
      this.appComponent = app;
      initialize(appComponent, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent app, final SplashFragment fragmentParam) {
      // Wraps the already-created fragment so it can be passed where a provider is expected; its
      // get() returns that same fragment every time.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck memoizes: the first get() runs SplashRouter_Factory, which takes the fragment
      // from fragmentProvider, and later calls return the cached router. The raw Provider cast
      // lets the router factory be stored under the contract type, and the unchecked suppression
      // on initialize covers that conversion.
      this.routerProvider = DoubleCheck.provider((Provider) SplashRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      // A new presenter is built on each inject, directly rather than through
      // SplashPresenter_Factory. It takes the memoized router first and the remaining arguments,
      // by position, from AppComponent accessors. checkNotNullFromComponent throws
      // NullPointerException if any accessor returns null, so one null dependency aborts injection
      // before any fragment field is set.
      BaseFragment_MembersInjector.injectPresenter(instance, new SplashPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.traitsRepository()), Preconditions.checkNotNullFromComponent(appComponent.homeScreenContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.macRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultModuleCustomizationsProvider()), Preconditions.checkNotNullFromComponent(appComponent.paymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.whitelabelBaseUrlRepository()), Preconditions.checkNotNullFromComponent(appComponent.companiesRepository()), Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()), Preconditions.checkNotNullFromComponent(appComponent.promotedContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.homeScreenConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining base-fragment fields are set one by one after the presenter. A null from any
      // accessor stops injection partway, leaving the earlier fields set and the later ones unset.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // Splash-specific fields come after the base ones. The scope and dispatcher come from fresh
      // calls to the same AppComponent accessors already used for the presenter arguments.
      SplashFragment_MembersInjector.injectDefaultCoroutinesScope(instance, Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()));
      SplashFragment_MembersInjector.injectDefaultDispatchersProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
      return instance;
    }
  }
}
