/*
 * Builds the dependency graph for the amenities screen. factory() returns a Factory, and its
 * create rejects null arguments and returns an AmenitiesComponentImpl bound to one fragment and
 * the app-wide AppComponent. At construction the implementation wraps that fragment in a constant
 * provider and builds a cached router provider from it. inject then fills the fragment's
 * base-class fields, including a newly built AmenitiesPresenter that combines the router with
 * repositories, preferences, strings, tracking, a coroutine scope and a dispatcher taken from
 * AppComponent.
 */
package com.brilatix.modules.amenities.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.amenities.contract.AmenitiesContract;
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter;
import com.brilatix.modules.amenities.router.AmenitiesRouter_Factory;
import com.brilatix.modules.amenities.view.AmenitiesFragment;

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
public final class DaggerAmenitiesComponent {
  // Private, so the outer class serves only as a holder for the static factory() entry point.
  private DaggerAmenitiesComponent() {
  }

  // Returns a new Factory on each call; Factory keeps no state, so any instance behaves the same.
  public static AmenitiesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements AmenitiesComponent.Factory {
    private Factory() {
    }

    @Override
    public final AmenitiesComponent create(AppComponent appComponent, AmenitiesFragment fragment) {
      // A null argument fails here with NullPointerException, before any provider is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AmenitiesComponentImpl(appComponent, fragment);
    }
  }

  public static final class AmenitiesComponentImpl implements AmenitiesComponent {
    /**
     * Source of every dependency handed to the presenter and to the fragment's base-class fields,
     * except the router.
     */
    public final AppComponent appComponent;

    /**
     * Assigned once in initialize, and always yields the fragment given at construction.
     */
    public dagger.internal.Factory<AmenitiesFragment> fragmentProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the router and every later call,
     * including calls from repeated inject, returns that same instance.
     */
    public Provider<AmenitiesContract.Router> amenitiesRouterProvider;

    public AmenitiesComponentImpl(AppComponent appComponent, AmenitiesFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AmenitiesFragment fragmentParam) {
      // The fragment is already known when the component is created, so a constant provider is
      // enough; the router factory reads it only on the first get().
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The router factory provides the concrete router, bound here as the contract type
      this.amenitiesRouterProvider = DoubleCheck.provider((Provider) AmenitiesRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(AmenitiesFragment fragment) {
      // The fragment passed here may differ from the one given to create, but the router still
      // holds the creation-time fragment.
      injectAmenitiesFragment(fragment);
    }

    private AmenitiesFragment injectAmenitiesFragment(AmenitiesFragment instance) {
      // Each inject builds a new presenter, while its router comes from the cached provider.
      // checkNotNullFromComponent throws NullPointerException when AppComponent returns null. The
      // presenter is set first, so if a later step throws, the fragment keeps the presenter and
      // any fields already set.
      BaseFragment_MembersInjector.injectPresenter(instance, new AmenitiesPresenter(amenitiesRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.amenitiesRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      // sharedPreferences() is requested again, apart from the presenter's argument; whether both
      // calls return the same object depends on AppComponent.
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // inject ignores this return value.
      return instance;
    }
  }
}
