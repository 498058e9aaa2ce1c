/*
 * Builds the dependency graph for the building-selection screen from an AppComponent and the
 * fragment being shown. factory().create() checks both inputs for null and builds a
 * SelectBuildingComponentImpl. Its initialize step wraps the fragment in a provider and derives a
 * single cached router from it. inject() then fills the fragment's base-class fields: it builds a
 * new SelectBuildingPresenter from that router and eleven AppComponent dependencies, then sets
 * seven more fields straight from AppComponent accessors.
 */
package com.brilatix.modules.signup.building.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.building.contract.SelectBuildingContract;
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter;
import com.brilatix.modules.signup.building.router.SelectBuildingRouter_Factory;
import com.brilatix.modules.signup.building.view.SelectBuildingFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSelectBuildingComponent {
  /**
   * Private, so the class serves only as a holder for the static factory() entry point.
   */
  private DaggerSelectBuildingComponent() {
  }

  public static SelectBuildingComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SelectBuildingComponent.Factory {
    @Override
    public final SelectBuildingComponent create(AppComponent appComponent,
        SelectBuildingFragment fragment) {
      // Checking both inputs here makes a null AppComponent or fragment fail at create time, not
      // later during inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SelectBuildingComponentImpl(appComponent, fragment);
    }
  }

  public static final class SelectBuildingComponentImpl implements SelectBuildingComponent {
    public final AppComponent appComponent;

    /**
     * Cached through DoubleCheck in initialize, so every inject on this component reuses the same
     * router, which is built around the component's own fragment.
     */
    public Provider<SelectBuildingContract.Router> routerProvider;

    /**
     * Holds the fragment passed to create(). It is set once in initialize and read only by the
     * router factory.
     */
    public dagger.internal.Factory fragmentProvider;

    public SelectBuildingComponentImpl(AppComponent appComponent,
        SelectBuildingFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectBuildingFragment fragmentParam) {
      // The fragment provider has to be assigned before the router factory is created, because
      // create() keeps the reference it is given. Swapping these two lines would hand it null, and
      // the first router lookup would fail.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.routerProvider = DoubleCheck.provider((Provider) SelectBuildingRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(SelectBuildingFragment selectBuildingFragment) {
      injectSelectBuildingFragment(selectBuildingFragment);
    }

    private SelectBuildingFragment injectSelectBuildingFragment(
        SelectBuildingFragment instance) {
      // Calls the presenter constructor directly rather than going through a provider, so each
      // inject call makes a new presenter that shares the cached router. checkNotNullFromComponent
      // throws if the AppComponent returns null for any dependency. The argument order must match
      // the SelectBuildingPresenter constructor.
      BaseFragment_MembersInjector.injectPresenter(instance, new SelectBuildingPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultModuleCustomizationsProvider()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.ssoRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining base-fragment fields come straight from AppComponent accessors, each
      // null-checked the same way. sharedPreferences is read from the AppComponent again here,
      // separately from the read made for the presenter.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // Returns the same fragment it was given; the public inject ignores the result.
      return instance;
    }
  }
}
