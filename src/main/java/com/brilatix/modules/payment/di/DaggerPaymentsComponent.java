/*
 * Wires the payments screen's dependencies with Dagger. factory returns a component factory, and
 * its create checks both inputs and builds a component bound to one fragment and to the app
 * component. Each component keeps one lazily built router, and every inject call builds a fresh
 * PaymentsPresenter from that router plus objects taken from the app component, then fills the
 * fragment's base-class fields. create must run before inject, and the router is tied to the
 * fragment given to create.
 */
package com.brilatix.modules.payment.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.payment.contract.PaymentsContract;
import com.brilatix.modules.payment.presenter.PaymentsPresenter;
import com.brilatix.modules.payment.router.PaymentsRouter_Factory;
import com.brilatix.modules.payment.view.PaymentsFragment;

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
public final class DaggerPaymentsComponent {
  private DaggerPaymentsComponent() {
  }

  public static PaymentsComponent.Factory factory() {
    return new PaymentsComponentFactory();
  }

  public static final class PaymentsComponentFactory implements PaymentsComponent.Factory {
    private PaymentsComponentFactory() {
    }

    @Override
    public PaymentsComponent create(AppComponent appComponent, PaymentsFragment fragment) {
      // Both checks throw a NullPointerException up front, so a missing argument fails here rather
      // than later in initialize or inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new PaymentsComponentImpl(appComponent, fragment);
    }
  }

  public static final class PaymentsComponentImpl implements PaymentsComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<PaymentsFragment> fragmentParamProvider;

    public Provider<PaymentsContract.Router> paymentsRouterProvider;

    public PaymentsComponentImpl(AppComponent appComponent, PaymentsFragment fragmentParam) {

      this.appComponent = appComponent;
      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaymentsFragment fragmentParam) {
      // Wraps the fragment in a provider that returns that same object every time, so the router
      // factory can take it like any other dependency.
      this.fragmentParamProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck builds the router on the first get and returns that same router on every later
      // get, including calls from later inject runs. The raw cast lets the router factory fit the
      // field's Router interface type.
      this.paymentsRouterProvider = DoubleCheck.provider((Provider) PaymentsRouter_Factory.create(fragmentParamProvider));

    }

    @Override
    public void inject(PaymentsFragment fragment) {
      injectPaymentsFragment(fragment);
    }

    /**
     * Builds a new presenter on every call, so injecting twice gives two presenters that share one
     * router. Each value taken from appComponent passes through checkNotNullFromComponent, which
     * throws a NullPointerException if the app component returns null.
     */
    private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
      // The router wraps the fragment given to create, not the instance passed here; the two are
      // the same object only if the caller supplies one fragment to both.
      BaseFragment_MembersInjector.injectPresenter(instance, new PaymentsPresenter(paymentsRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.paymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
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
