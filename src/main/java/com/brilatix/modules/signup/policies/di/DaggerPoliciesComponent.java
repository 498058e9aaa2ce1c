/*
 * Wires the dependencies of the signup policies screen's fragment. factory().create checks that
 * the app component and fragment are non-null and builds a PoliciesComponentImpl, whose
 * constructor stores the app component and then sets up one cached router bound to that fragment.
 * inject fills the fragment's base-class fields: a new PoliciesPresenter built from that router
 * plus app-wide services such as context, user info, SSO and authentication, then listeners,
 * color, font, preference and connection providers. The router always refers to the fragment
 * passed to create, even if inject later receives another fragment.
 */
package com.brilatix.modules.signup.policies.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.policies.contract.PoliciesContract;
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter;
import com.brilatix.modules.signup.policies.router.PoliciesRouter_Factory;
import com.brilatix.modules.signup.policies.view.PoliciesFragment;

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
public final class DaggerPoliciesComponent {
  private DaggerPoliciesComponent() {
  }

  public static PoliciesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PoliciesComponent.Factory {
    private Factory() {
    }

    @Override
    public final PoliciesComponent create(AppComponent appComponent, PoliciesFragment view) {
      // checkNotNull throws on null, so a missing app component or fragment fails at creation
      // instead of during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(view);
      return new PoliciesComponentImpl(appComponent, view);
    }
  }

  public static final class PoliciesComponentImpl implements PoliciesComponent {
    public final AppComponent appComponent;

    /**
     * Raw-typed factory that always returns the fragment passed to create; it is the router's only
     * source of the fragment.
     */
    public dagger.internal.Factory fragmentProvider;

    public Provider<PoliciesContract.Router> routerProvider;

    public PoliciesComponentImpl(AppComponent appComponentParam, PoliciesFragment viewParam) {
      this.appComponent = appComponentParam;
      // initialize must run before inject, because getPoliciesPresenter reads routerProvider,
      // which stays null until this call.
      initialize(viewParam);
    }

    private void initialize(final PoliciesFragment viewParam) {
      // InstanceFactory returns the same fragment on every get, and DoubleCheck keeps the first
      // router it builds, so every presenter from this component shares one router.
      this.routerProvider = DoubleCheck.provider((Provider) PoliciesRouter_Factory.create(this.fragmentProvider = InstanceFactory.create(viewParam)));
    }

    @Override
    public final void inject(PoliciesFragment policiesFragment) {
      injectPoliciesFragment(policiesFragment);
    }

    private PoliciesFragment injectPoliciesFragment(PoliciesFragment instance) {
      // A new presenter is built on each inject call; only the router inside it is shared.
      BaseFragment_MembersInjector.injectPresenter(instance, getPoliciesPresenter());
      // checkNotNullFromComponent throws if the app component returns null for a binding, so a
      // missing app-level dependency shows up as an exception during inject.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }

    private PoliciesPresenter getPoliciesPresenter() {
      // Arguments follow the PoliciesPresenter constructor order, with context first and the
      // router second; the router comes from the cached provider and every other argument straight
      // from the app component on each call.
      return new PoliciesPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.ssoRepository()), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultModuleCustomizationsProvider()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }
  }
}
