/*
 * Builds the dependency graph for the companies screen. The static factory() returns a Factory
 * whose create checks both arguments and builds a CompaniesComponentImpl. That impl wraps the
 * fragment in a provider and derives one cached router from it. Calling inject on a fragment then
 * constructs a new CompaniesPresenter from that router and seven AppComponent dependencies, and
 * pushes it, with the shared base-fragment dependencies, into the fragment. Every dependency
 * except the router and the fragment is fetched from AppComponent at injection time, so a
 * component must exist before inject is called.
 */
package com.brilatix.modules.companies.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.companies.contract.CompaniesContract;
import com.brilatix.modules.companies.presenter.CompaniesPresenter;
import com.brilatix.modules.companies.router.CompaniesRouter_Factory;
import com.brilatix.modules.companies.view.CompaniesFragment;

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
public final class DaggerCompaniesComponent {
  // Private, so the class serves only as a holder for the static factory() entry point.
  private DaggerCompaniesComponent() {
  }

  public static CompaniesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CompaniesComponent.Factory {
    @Override
    public final CompaniesComponent create(AppComponent appComponent, CompaniesFragment fragment) {
      // Fails with NullPointerException at creation time, rather than on a later inject, when
      // either argument is null.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CompaniesComponentImpl(appComponent, fragment);
    }
  }

  public static final class CompaniesComponentImpl implements CompaniesComponent {
    public final AppComponent appComponent;

    /**
     * Returns the very fragment passed to create on every get(); the router factory reads its
     * fragment from here.
     */
    public dagger.internal.Factory<CompaniesFragment> fragmentProvider;

    public Provider<CompaniesContract.Router> routerProvider;

    public CompaniesComponentImpl(AppComponent appComponent, CompaniesFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CompaniesFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck memoizes the first router built, so every presenter created by this component,
      // even across repeated inject calls, shares one router bound to the creation fragment; the
      // raw cast only adapts CompaniesRouter to the contract type.
      this.routerProvider = DoubleCheck.provider((Provider) CompaniesRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(CompaniesFragment companiesFragment) {
      injectCompaniesFragment(companiesFragment);
    }

    private CompaniesFragment injectCompaniesFragment(CompaniesFragment instance) {
      // Each call builds a fresh presenter; every value taken from AppComponent goes through
      // checkNotNullFromComponent, which throws NullPointerException if the parent component
      // returns null, and argument order must match the CompaniesPresenter constructor.
      BaseFragment_MembersInjector.injectPresenter(instance, new CompaniesPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.companiesRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      // sharedPreferences() is called again here, separately from the call that fed the presenter
      // above.
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }
  }
}
