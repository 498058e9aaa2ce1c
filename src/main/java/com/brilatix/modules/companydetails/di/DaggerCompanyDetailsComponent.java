/*
 * Builds the dependency graph for the company details screen in the same shape as the companies
 * component. factory().create checks its arguments, stores the AppComponent and caches one router
 * derived from the fragment. inject then constructs a new CompanyDetailsPresenter and fills the
 * base-fragment dependencies. It also sets a coroutine scope and a dispatcher provider directly on
 * the fragment. The AppComponent is queried again for every dependency on each inject call.
 */
package com.brilatix.modules.companydetails.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract;
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter;
import com.brilatix.modules.companydetails.router.CompanyDetailsRouter_Factory;
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment;
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment_MembersInjector;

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
public final class DaggerCompanyDetailsComponent {
  private DaggerCompanyDetailsComponent() {
  }

  public static CompanyDetailsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CompanyDetailsComponent.Factory {
    @Override
    public final CompanyDetailsComponent create(AppComponent appComponent,
        CompanyDetailsFragment fragment) {
      // Null arguments fail here with NullPointerException instead of later inside initialize or
      // inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CompanyDetailsComponentImpl(appComponent, fragment);
    }
  }

  public static final class CompanyDetailsComponentImpl implements CompanyDetailsComponent {
    public final AppComponent appComponent;

    /**
     * InstanceFactory returns the exact fragment given to create, and this provider is the sole
     * input of the router factory.
     */
    public dagger.internal.Factory<CompanyDetailsFragment> fragmentProvider;

    public Provider<CompanyDetailsContract.Router> routerProvider;

    public CompanyDetailsComponentImpl(AppComponent appComponent,
        CompanyDetailsFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CompanyDetailsFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Wrapped in DoubleCheck so the router is built once, on the first get(), and reused by
      // every later inject on this component; the raw Provider cast adapts CompanyDetailsRouter to
      // CompanyDetailsContract.Router.
      this.routerProvider = DoubleCheck.provider((Provider) CompanyDetailsRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(CompanyDetailsFragment companyDetailsFragment) {
      injectCompanyDetailsFragment(companyDetailsFragment);
    }

    private CompanyDetailsFragment injectCompanyDetailsFragment(
        CompanyDetailsFragment instance) {
      // Unlike the companies presenter, the repository comes before the router here, matching the
      // CompanyDetailsPresenter constructor order; each AppComponent value passes through
      // checkNotNullFromComponent, which throws NullPointerException on a null from the parent
      // component.
      BaseFragment_MembersInjector.injectPresenter(instance, new CompanyDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.companiesRepository()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // These two fields belong to CompanyDetailsFragment itself, not the base class, and receive
      // values from fresh calls to defaultCoroutineScope() and appDispatcher(), the same methods
      // that fed the presenter above.
      CompanyDetailsFragment_MembersInjector.injectDefaultCoroutinesScope(instance, Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()));
      CompanyDetailsFragment_MembersInjector.injectDefaultDispatchersProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
      // The returned instance is the argument itself, and inject ignores it.
      return instance;
    }
  }
}
