/*
 * Builds the reset-password screen's Dagger component and uses it to fill a
 * ResetPasswordFragment's injected members. factory() returns a Factory whose create checks both
 * arguments for null and builds ResetPasswordComponentImpl. That constructor wires a once-only
 * router provider around the given fragment. inject(fragment) then builds a new
 * ResetPasswordPresenter from that router and from AppComponent dependencies, and hands it to the
 * fragment through BaseFragment_MembersInjector, together with seven more values read from
 * AppComponent.
 */
package com.brilatix.modules.forgotpassword.password.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract;
import com.brilatix.modules.forgotpassword.password.presenter.ResetPasswordPresenter;
import com.brilatix.modules.forgotpassword.password.router.ResetPasswordRouter_Factory;
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment;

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
public final class DaggerResetPasswordComponent {
  // Private so the class is reached only through the static factory().
  private DaggerResetPasswordComponent() {
  }

  public static ResetPasswordComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ResetPasswordComponent.Factory {
    private Factory() {
    }

    @Override
    public final ResetPasswordComponent create(AppComponent appComponent,
        ResetPasswordFragment resetPasswordFragment) {
      // A null argument throws NullPointerException here, at creation, rather than later during
      // injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(resetPasswordFragment);
      return new ResetPasswordComponentImpl(appComponent, resetPasswordFragment);
    }
  }

  public static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    public final AppComponent appComponent;

    /**
     * Assigned inside initialize as a side effect of building the router factory; it always
     * returns the fragment passed to create.
     */
    public dagger.internal.Factory<ResetPasswordFragment> fragmentProvider;

    public Provider<ResetPasswordContract.Router> routerProvider;

    public ResetPasswordComponentImpl(AppComponent appComponent,
        ResetPasswordFragment resetPasswordFragment) {
      this.appComponent = appComponent;

      initialize(appComponent, resetPasswordFragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final ResetPasswordFragment resetPasswordFragment) {
      // The fragment provider has to exist before the router factory that reads it, so it is
      // assigned inside the argument. DoubleCheck memoizes: the first routerProvider.get() builds
      // a ResetPasswordRouter, and later calls, including repeated inject calls, return that same
      // router. The raw cast lets a provider of the concrete router be stored as a provider of the
      // contract's Router type, because Java generics do not treat those two types as assignable.
      this.routerProvider = DoubleCheck.provider((Provider) ResetPasswordRouter_Factory.create(this.fragmentProvider = InstanceFactory.create(resetPasswordFragment)));

    }

    @Override
    public final void inject(ResetPasswordFragment resetPasswordFragment) {
      injectResetPasswordFragment(resetPasswordFragment);
    }

    private ResetPasswordFragment injectResetPasswordFragment(
        ResetPasswordFragment instance) {
      // Unlike the router, the presenter is built anew on every inject call and bypasses
      // ResetPasswordPresenter_Factory. checkNotNullFromComponent throws NullPointerException if
      // an AppComponent accessor returns null, so a missing upstream value fails here.
      BaseFragment_MembersInjector.injectPresenter(instance, new ResetPasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.forgotPasswordRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // Each remaining value is read from AppComponent again on every inject. Whether repeated
      // calls share one instance depends on AppComponent's own bindings, not on this component.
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
