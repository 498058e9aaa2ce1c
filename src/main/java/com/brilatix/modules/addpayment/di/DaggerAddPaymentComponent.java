/*
 * Builds the dependency graph for the add-payment screen and fills a fragment's base-class fields
 * from it. The factory takes a parent AppComponent and the fragment; the fragment feeds a router
 * that is built once per component and reused. Each inject builds a new presenter from that router
 * plus the payments and tracking repositories, localized strings, a coroutine scope and a
 * dispatchers provider read from the parent. The remaining base fragment fields come straight from
 * the parent at inject time.
 */
package com.brilatix.modules.addpayment.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.addpayment.contract.AddPaymentContract;
import com.brilatix.modules.addpayment.presenter.AddPaymentPresenter;
import com.brilatix.modules.addpayment.router.AddPaymentRouter_Factory;
import com.brilatix.modules.addpayment.view.AddPaymentFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAddPaymentComponent {
  private DaggerAddPaymentComponent() {
  }

  public static AddPaymentComponent.Factory factory() {
    return new AddPaymentComponentFactoryImpl();
  }

  public static final class AddPaymentComponentFactoryImpl implements AddPaymentComponent.Factory {
    private AddPaymentComponentFactoryImpl() {
    }

    @Override
    public AddPaymentComponent create(AppComponent appComponent, AddPaymentFragment fragment) {
      // Null checks at creation make a missing parent or fragment fail with NullPointerException
      // at once instead of inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AddPaymentComponentImpl(appComponent, fragment);
    }
  }

  public static final class AddPaymentComponentImpl implements AddPaymentComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentFactory;

    public Provider<AddPaymentContract.Router> routerProvider;

    public AddPaymentComponentImpl(AppComponent appComponent, AddPaymentFragment fragmentParam) {
      this.appComponent = appComponent;
      initialize(appComponent, fragmentParam);
    }

    private AddPaymentPresenter getAddPaymentPresenter() {
      // The six constructor arguments are passed in fixed order. Each parent lookup is checked,
      // and a null throws NullPointerException, so the presenter is never built with a missing
      // repository, scope or dispatchers provider. Each call yields a fresh presenter that shares
      // the component's router.
      return new AddPaymentPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.paymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponent, final AddPaymentFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck memoizes the router for this component: it is created from the stored fragment
      // on first use, and that same instance goes to every presenter this component builds.
      // initialize must finish before inject, which holds because the constructor calls it.
      this.routerProvider = DoubleCheck.provider((Provider) AddPaymentRouter_Factory.create(fragmentFactory));
    }

    @Override
    public void inject(AddPaymentFragment addPaymentFragment) {
      injectAddPaymentFragment(addPaymentFragment);
    }

    private AddPaymentFragment injectAddPaymentFragment(AddPaymentFragment instance) {
      // Fields are assigned in sequence, so a null from a later parent method throws after the
      // presenter and the earlier fields are already set on the fragment.
      BaseFragment_MembersInjector.injectPresenter(instance, getAddPaymentPresenter());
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
