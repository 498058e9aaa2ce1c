/*
 * Builds the object graph for one DiscoverFragment. factory() returns a factory whose create
 * rejects a null AppComponent or fragment and then builds a DiscoverComponentImpl. That component
 * wraps the fragment in an InstanceFactory and caches one DiscoverRouter built over it. inject
 * builds a new DiscoverPresenter from that router and six AppComponent dependencies, then uses
 * BaseFragment_MembersInjector to set the presenter and seven app-wide services on the fragment.
 * The router always refers to the fragment given to create, even if inject receives a different
 * fragment.
 */
package com.brilatix.modules.discover.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.discover.contract.DiscoverContract;
import com.brilatix.modules.discover.presenter.DiscoverPresenter;
import com.brilatix.modules.discover.router.DiscoverRouter_Factory;
import com.brilatix.modules.discover.view.DiscoverFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerDiscoverComponent {
  /**
   * The private constructor means the class is reached only through the static factory() entry
   * point.
   */
  private DaggerDiscoverComponent() {
  }

  public static DiscoverComponent.Factory factory() {
    return new DiscoverComponentFactoryImpl();
  }

  public static final class DiscoverComponentFactoryImpl implements DiscoverComponent.Factory {
    @Override
    public final DiscoverComponent create(AppComponent appComponent, DiscoverFragment fragment) {
      // A null argument throws here, before any wiring is done, so a half-built component is never
      // returned.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DiscoverComponentImpl(appComponent, fragment);
    }
  }

  public static final class DiscoverComponentImpl implements DiscoverComponent {
    public final AppComponent appComponent;

    public Provider<DiscoverContract.Router> routerProvider;

    public dagger.internal.Factory<DiscoverFragment> fragmentFactory;

    public DiscoverComponentImpl(AppComponent appComponentParam, DiscoverFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final DiscoverFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck keeps the first router it builds, so every inject on this component shares one
      // DiscoverRouter bound to fragmentParam. The raw Provider cast adapts the factory's type to
      // the contract interface, which is why the unchecked warning is suppressed.
      this.routerProvider = DoubleCheck.provider((Provider) DiscoverRouter_Factory.create(fragmentFactory));
    }

    @Override
    public final void inject(DiscoverFragment fragment) {
      injectDiscoverFragment(fragment);
    }

    private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      // Unlike the router, a new presenter is built on every inject call.
      // checkNotNullFromComponent throws if the AppComponent returns null for any of these
      // dependencies.
      BaseFragment_MembersInjector.injectPresenter(instance, new DiscoverPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.homeScreenContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining setters run after the presenter, in this fixed order. Each one reads its
      // value fresh from the AppComponent on every call, with no caching here.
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
