/*
 * Wires the password screen for one PasswordFragment. factory() returns a Factory whose create
 * rejects null arguments and builds a component holding the app component and the fragment. The
 * constructor then sets up a fragment provider and a cached router. Each inject call builds a new
 * PasswordPresenter from that router and eleven app-level services, then fills the fragment's base
 * fields from the app component.
 */
package com.brilatix.modules.password.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.password.contract.PasswordContract;
import com.brilatix.modules.password.presenter.PasswordPresenter;
import com.brilatix.modules.password.router.PasswordRouter_Factory;
import com.brilatix.modules.password.view.PasswordFragment;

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
public final class DaggerPasswordComponent {
  private DaggerPasswordComponent() {
  }

  public static PasswordComponent.Factory factory() {
    // Each call returns a new stateless Factory; all state lives in the components it creates.
    return new Factory();
  }

  public static final class Factory implements PasswordComponent.Factory {
    @Override
    public final PasswordComponent create(AppComponent appComponent, PasswordFragment fragment) {
      // These checks mean the component never holds a null app component or fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new PasswordComponentImpl(appComponent, fragment);
    }
  }

  public static final class PasswordComponentImpl implements PasswordComponent {
    /**
     * Built once in initialize and cached by DoubleCheck, so every presenter this component makes
     * shares one router bound to the fragment passed to create.
     */
    public Provider<PasswordContract.Router> routerProvider;

    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentProvider;

    public PasswordComponentImpl(AppComponent appComponentParam, PasswordFragment fragmentParam) {

      this.appComponent = appComponentParam;
      // appComponent is assigned first even though initialize only uses the fragment.
      // routerProvider must be set before inject runs, because inject reads it.
      initialize(appComponentParam, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final PasswordFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The raw Provider cast bridges the raw dagger.internal.Factory field to the typed router
      // provider; the unchecked warning is suppressed for it.
      this.routerProvider = DoubleCheck.provider((Provider) PasswordRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(PasswordFragment fragment) {
      // Only fills the given fragment's fields; the instance the helper returns is ignored.
      injectPasswordFragment(fragment);
    }

    private PasswordFragment injectPasswordFragment(PasswordFragment instance) {
      // The presenter is created fresh for each inject and handed straight to the fragment, so
      // each inject call gives the fragment a different presenter instance.
      BaseFragment_MembersInjector.injectPresenter(instance, getPasswordPresenter());
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      // sharedPreferences is requested from the app component separately here and again for the
      // presenter, so both receive whatever that method returns on each call.
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }

    private PasswordPresenter getPasswordPresenter() {
      // Eleven of the twelve arguments come from the app component, each null-checked at call
      // time. Only the router comes from this component's cached provider.
      return new PasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.forgotPasswordRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }
  }
}
