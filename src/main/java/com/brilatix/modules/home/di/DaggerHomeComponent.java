/*
 * Builds the home screen's dependency component from an AppComponent and a HomeFragment, then uses
 * it to fill that fragment's injected members. factory().create checks both arguments and builds
 * HomeComponentImpl, which binds the fragment and one shared router. inject then creates a
 * HomePresenter from that router and many AppComponent services, and writes it into the fragment
 * together with base fragment services and an icons provider. The router is made from the fragment
 * given to create, not the one given to inject.
 */
package com.brilatix.modules.home.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.home.contract.HomeContract;
import com.brilatix.modules.home.presenter.HomePresenter;
import com.brilatix.modules.home.router.HomeRouter_Factory;
import com.brilatix.modules.home.view.HomeFragment;
import com.brilatix.modules.home.view.HomeFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHomeComponent {
  private DaggerHomeComponent() {
  }

  /**
   * Returns a new stateless factory on each call, so repeated calls are interchangeable.
   */
  public static HomeComponent.Factory factory() {
    return new HomeComponentFactory();
  }

  public static final class HomeComponentFactory implements HomeComponent.Factory {
    @Override
    public HomeComponent create(AppComponent appComponent, HomeFragment fragment) {
      // A null argument throws NullPointerException here, before any component state is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new HomeComponentImpl(appComponent, fragment);
    }
  }

  public static final class HomeComponentImpl implements HomeComponent {
    /**
     * Source of every service this component hands out apart from the fragment and router; each
     * inject asks it again rather than caching results.
     */
    public final AppComponent appConponent;

    public dagger.internal.Factory homeFragmentProvider;

    public Provider<HomeContract.Router> routerProvider;

    public HomeComponentImpl(AppComponent appConponent, HomeFragment homeFragment) {
      this.appConponent = appConponent;
      initialize(homeFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeFragment homeFragment) {
      // Wraps the fragment passed to create as a provider that always returns that same instance.
      this.homeFragmentProvider = InstanceFactory.<HomeFragment>create(homeFragment);
      // DoubleCheck builds the router on its first get and returns that same router to every later
      // inject on this component; the raw Provider cast lets the factory's output be stored as a
      // provider of HomeContract.Router.
      this.routerProvider = DoubleCheck.provider((Provider) HomeRouter_Factory.create(homeFragmentProvider));
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Each inject builds a new HomePresenter by calling its constructor directly, while the
      // router inside it is the shared one. checkNotNullFromComponent throws NullPointerException
      // when the AppComponent returns null for a service; that happens while the arguments are
      // evaluated, so the fragment then receives no presenter and none of the later members.
      BaseFragment_MembersInjector.injectPresenter(instance, new HomePresenter(Preconditions.checkNotNullFromComponent(appConponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appConponent.homeScreenContentRepository()), Preconditions.checkNotNullFromComponent(appConponent.traitsRepository()), Preconditions.checkNotNullFromComponent(appConponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appConponent.themeRepository()), Preconditions.checkNotNullFromComponent(appConponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appConponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appConponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appConponent.welteLinRepository()), Preconditions.checkNotNullFromComponent(appConponent.macManager()), Preconditions.checkNotNullFromComponent(appConponent.zalmeLiaSdk()), Preconditions.checkNotNullFromComponent(appConponent.macRepository()), Preconditions.checkNotNullFromComponent(appConponent.trackRepository()), Preconditions.checkNotNullFromComponent(appConponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appConponent.mobileAccessRepository()), Preconditions.checkNotNullFromComponent(appConponent.defaultModuleCustomizationsProvider()), Preconditions.checkNotNullFromComponent(appConponent.paymentsRepository()), Preconditions.checkNotNullFromComponent(appConponent.companiesRepository()), Preconditions.checkNotNullFromComponent(appConponent.zendeskCredentialsProvider()), Preconditions.checkNotNullFromComponent(appConponent.promotedContentRepository()), Preconditions.checkNotNullFromComponent(appConponent.homeScreenConfigProvider()), Preconditions.checkNotNullFromComponent(appConponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appConponent.appDispatcher())));
      // The base fragment members are set one at a time after the presenter, so if a lookup fails
      // partway, the members before it are already set.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appConponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appConponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appConponent.primaryColorProvider()));
      // The same sharedPreferences lookup is made again here; the presenter and the fragment
      // receive whatever the AppComponent returns on each call.
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appConponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appConponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appConponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appConponent.connectionMonitor()));
      // Only member specific to HomeFragment, set after all base fragment members.
      HomeFragment_MembersInjector.injectGecinaIconsProvider(instance, Preconditions.checkNotNullFromComponent(appConponent.gecinaIconsProvider()));
      return instance;
    }
  }
}
