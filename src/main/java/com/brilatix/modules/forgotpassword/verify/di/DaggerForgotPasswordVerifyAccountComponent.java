/*
 * Builds the verify-account screen's Dagger component and uses it to fill a
 * ForgotPasswordVerifyAccountFragment's injected members. factory() returns a Factory whose create
 * rejects null arguments and builds ForgotPasswordVerifyAccountComponentImpl. That constructor
 * wraps the given fragment in a provider and builds a once-only router provider on top of it.
 * inject(fragment) then creates a new ForgotPasswordVerifyAccountPresenter and passes it, along
 * with seven values read from AppComponent, to the fragment through BaseFragment_MembersInjector.
 */
package com.brilatix.modules.forgotpassword.verify.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract;
import com.brilatix.modules.forgotpassword.verify.presenter.ForgotPasswordVerifyAccountPresenter;
import com.brilatix.modules.forgotpassword.verify.router.ForgotPasswordVerifyAccountRouter_Factory;
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment;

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
public final class DaggerForgotPasswordVerifyAccountComponent {
  // Private so the class is reached only through the static factory().
  private DaggerForgotPasswordVerifyAccountComponent() {
  }

  public static ForgotPasswordVerifyAccountComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ForgotPasswordVerifyAccountComponent.Factory {
    private Factory() {
    }

    @Override
    public final ForgotPasswordVerifyAccountComponent create(AppComponent appComponent,
        ForgotPasswordVerifyAccountFragment passwordVerifyAccountFragment) {
      // A null AppComponent or fragment throws NullPointerException immediately instead of
      // surfacing later during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(passwordVerifyAccountFragment);
      return new ForgotPasswordVerifyAccountComponentImpl(appComponent, passwordVerifyAccountFragment);
    }
  }

  public static final class ForgotPasswordVerifyAccountComponentImpl implements ForgotPasswordVerifyAccountComponent {
    public final AppComponent appComponent;

    /**
     * Assigned inside initialize while the router factory is built; it always returns the fragment
     * given to create.
     */
    public dagger.internal.Factory<ForgotPasswordVerifyAccountFragment> fragmentProvider;

    public Provider<ForgotPasswordVerifyAccountContract.Router> routerProvider;

    public ForgotPasswordVerifyAccountComponentImpl(AppComponent appComponent,
        ForgotPasswordVerifyAccountFragment passwordVerifyAccountFragment) {
      this.appComponent = appComponent;

      initialize(appComponent, passwordVerifyAccountFragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final ForgotPasswordVerifyAccountFragment passwordVerifyAccountFragment) {
      // The fragment provider is assigned inside the argument because the router factory needs it
      // at creation. DoubleCheck makes routerProvider build one ForgotPasswordVerifyAccountRouter
      // on first get() and return that same router on every later inject. The raw cast lets the
      // concrete router's provider be stored as a provider of the contract's Router type, which
      // Java generics would otherwise not allow.
      this.routerProvider = DoubleCheck.provider((Provider) ForgotPasswordVerifyAccountRouter_Factory.create(this.fragmentProvider = InstanceFactory.create(passwordVerifyAccountFragment)));

    }

    @Override
    public final void inject(ForgotPasswordVerifyAccountFragment forgotPasswordVerifyAccountFragment) {
      injectForgotPasswordVerifyAccountFragment(forgotPasswordVerifyAccountFragment);
    }

    private ForgotPasswordVerifyAccountFragment injectForgotPasswordVerifyAccountFragment(
        ForgotPasswordVerifyAccountFragment instance) {
      // A new presenter is built on each inject, but it shares the memoized router. This presenter
      // takes only the router and localized strings, unlike the reset-password presenter, which
      // takes seven arguments. checkNotNullFromComponent throws NullPointerException if the
      // AppComponent accessor returns null.
      BaseFragment_MembersInjector.injectPresenter(instance, new ForgotPasswordVerifyAccountPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider())));
      // Every remaining value is read from AppComponent again on each inject and is null-checked
      // the same way. Whether repeated calls receive the same instance depends on AppComponent's
      // bindings.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // Returns the fragment it was given; inject ignores the return value.
      return instance;
    }
  }
}
