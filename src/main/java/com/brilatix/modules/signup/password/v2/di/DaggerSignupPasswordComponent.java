/*
 * Wires the dependencies of the signup password screen's fragment. factory().create checks that
 * the app component and fragment are non-null and builds a SignupPasswordComponentImpl, whose
 * constructor stores the app component and then sets up one cached router bound to that fragment.
 * inject fills the fragment's base-class fields: a new SignupPasswordPresenter built from that
 * router plus app-wide services, then listeners, color, font, preference and connection providers
 * read from the app component. The router always refers to the fragment passed to create, even if
 * inject later receives a different fragment.
 */
package com.brilatix.modules.signup.password.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract;
import com.brilatix.modules.signup.password.v2.presenter.SignupPasswordPresenter;
import com.brilatix.modules.signup.password.v2.router.SignupPasswordRouter_Factory;
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment;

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
public final class DaggerSignupPasswordComponent {
  private DaggerSignupPasswordComponent() {
  }

  public static SignupPasswordComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SignupPasswordComponent.Factory {
    private Factory() {
    }

    @Override
    public final SignupPasswordComponent create(AppComponent appComponent, SignupPasswordFragment view) {
      // checkNotNull throws on null, so a missing app component or fragment fails here instead of
      // later during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(view);
      return new SignupPasswordComponentImpl(appComponent, view);
    }
  }

  public static final class SignupPasswordComponentImpl implements SignupPasswordComponent {
    public final AppComponent appComponent;

    /**
     * Raw-typed factory that always returns the fragment passed to create; it is the router's only
     * source of the fragment.
     */
    public dagger.internal.Factory fragmentProvider;

    public Provider<SignupPasswordContract.Router> routerProvider;

    public SignupPasswordComponentImpl(AppComponent appComponentParam,
        SignupPasswordFragment viewParam) {
      this.appComponent = appComponentParam;
      // initialize must run before inject, because getSignupPasswordPresenter reads routerProvider
      // and would hit null without it.
      initialize(viewParam);
    }

    private void initialize(final SignupPasswordFragment viewParam) {
      // InstanceFactory returns the same fragment on every get, and DoubleCheck keeps the first
      // router it builds, so all presenters made by this component share one router.
      this.routerProvider = DoubleCheck.provider((Provider) SignupPasswordRouter_Factory.create(this.fragmentProvider = InstanceFactory.create(viewParam)));
    }

    @Override
    public final void inject(SignupPasswordFragment signupPasswordFragment) {
      injectSignupPasswordFragment(signupPasswordFragment);
    }

    private SignupPasswordFragment injectSignupPasswordFragment(
        SignupPasswordFragment instance) {
      // A new presenter is built on each inject call; only the router inside it is shared between
      // calls.
      BaseFragment_MembersInjector.injectPresenter(instance, getSignupPasswordPresenter());
      // checkNotNullFromComponent throws if the app component returns null for a binding, so a
      // missing app-level dependency surfaces as an exception during inject.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }

    private SignupPasswordPresenter getSignupPasswordPresenter() {
      // Arguments follow the presenter constructor's parameter order; the router comes from the
      // cached provider, every other argument straight from the app component on each call.
      return new SignupPasswordPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.forgotPasswordRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }
  }
}
