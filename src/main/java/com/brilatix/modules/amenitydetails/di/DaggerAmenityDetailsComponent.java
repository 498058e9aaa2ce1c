/*
 * Builds the dependency graph for the amenity details screen. factory() hands out a Factory whose
 * create null-checks both arguments and returns an AmenityDetailsComponentImpl bound to one
 * fragment and to AppComponent. The implementation turns the fragment into a constant provider and
 * derives a cached router provider from it. inject sets the fragment's base-class fields, creating
 * a fresh AmenityDetailsPresenter from an app context, that router, tracking, localized strings, a
 * coroutine scope and a dispatcher obtained from AppComponent.
 */
package com.brilatix.modules.amenitydetails.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract;
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter;
import com.brilatix.modules.amenitydetails.router.AmenityDetailsRouter_Factory;
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment;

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
public final class DaggerAmenityDetailsComponent {
  // Private, so the outer class is only a holder for factory().
  private DaggerAmenityDetailsComponent() {
  }

  // Gives a new stateless Factory each time it is called.
  public static AmenityDetailsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements AmenityDetailsComponent.Factory {
    private Factory() {
    }

    @Override
    public final AmenityDetailsComponent create(AppComponent appComponent, AmenityDetailsFragment fragment) {
      // Rejects null input with NullPointerException before any provider exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AmenityDetailsComponentImpl(appComponent, fragment);
    }
  }

  public static final class AmenityDetailsComponentImpl implements AmenityDetailsComponent {
    /**
     * Provides the context and every other shared dependency except the router.
     */
    public final AppComponent appComponent;

    /**
     * Constant provider that keeps returning the fragment passed at construction.
     */
    public dagger.internal.Factory<AmenityDetailsFragment> fragmentProvider;

    /**
     * DoubleCheck builds the router on first use and returns that same instance afterwards, across
     * all inject calls on this component.
     */
    public Provider<AmenityDetailsContract.Router> amenityDetailsRouterProvider;

    public AmenityDetailsComponentImpl(AppComponent appComponent,
        AmenityDetailsFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AmenityDetailsFragment fragmentParam) {
      // The router factory reads this fragment lazily, on the first router request.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The router factory provides the concrete router, bound here as the contract type
      this.amenityDetailsRouterProvider = DoubleCheck.provider((Provider) AmenityDetailsRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(AmenityDetailsFragment fragment) {
      // Even if a different fragment is passed here, the router keeps the one from create.
      injectAmenityDetailsFragment(fragment);
    }

    private AmenityDetailsFragment injectAmenityDetailsFragment(AmenityDetailsFragment instance) {
      // The context is the first constructor argument, so it is fetched before the router; a null
      // from any AppComponent binding throws NullPointerException. Each call builds a new
      // presenter, and because it is set first, a later failure leaves the fragment partly
      // injected.
      BaseFragment_MembersInjector.injectPresenter(instance, new AmenityDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), amenityDetailsRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      // Fetched from AppComponent again here, separately from any other request for the same
      // binding.
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // inject does not use the returned instance.
      return instance;
    }
  }
}
