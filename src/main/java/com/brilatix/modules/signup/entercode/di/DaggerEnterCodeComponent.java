/*
 * Wires the enter-code signup screen: factory() returns a Factory whose create takes the app
 * component and the fragment, and inject then fills the fragment's presenter and base-fragment
 * fields. The component keeps the fragment in an instance provider and a memoized router built
 * from it, so every inject call on one component shares that router. Each inject builds a new
 * EnterCodePresenter from the router plus verify, forgot-password, localization, buildings, token,
 * preferences, tracking, coroutine scope and dispatcher dependencies pulled from the app
 * component.
 */
package com.brilatix.modules.signup.entercode.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract;
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter;
import com.brilatix.modules.signup.entercode.router.EnterCodeRouter_Factory;
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerEnterCodeComponent {
  private DaggerEnterCodeComponent() {
  }

  public static EnterCodeComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements EnterCodeComponent.Factory {
    @Override
    public final EnterCodeComponent create(AppComponent appComponent, EnterCodeFragment fragment) {
      // A null argument throws here, before the component or any of its providers exist.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new EnterCodeComponentImpl(appComponent, fragment);
    }
  }

  public static final class EnterCodeComponentImpl implements EnterCodeComponent {
    public final AppComponent appComponent;

    public Provider<EnterCodeContract.Router> routerProvider;

    public dagger.internal.Factory<EnterCodeFragment> fragmentProvider;

    public EnterCodeComponentImpl(AppComponent appComponentParam,
        EnterCodeFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);

    }

    private void initialize(final AppComponent appComponentParam,
        final EnterCodeFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Unlike the congrats router, this router takes only the fragment. DoubleCheck makes the
      // first get construct it, and later gets return the same router.
      this.routerProvider = DoubleCheck.provider((Provider) EnterCodeRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(EnterCodeFragment enterCodeFragment) {
      injectEnterCodeFragment(enterCodeFragment);
    }

    private EnterCodeFragment injectEnterCodeFragment(EnterCodeFragment instance) {
      // The argument order must match the EnterCodePresenter constructor. Each app-component
      // accessor goes through checkNotNullFromComponent, so a null binding throws during injection
      // instead of leaving a null dependency in the presenter.
      BaseFragment_MembersInjector.injectPresenter(instance, new EnterCodePresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.verifyRepository()), Preconditions.checkNotNullFromComponent(appComponent.forgotPasswordRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The base-fragment fields are set after the presenter, each from its own accessor call;
      // shared preferences is fetched a second time here, apart from the presenter's argument.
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
