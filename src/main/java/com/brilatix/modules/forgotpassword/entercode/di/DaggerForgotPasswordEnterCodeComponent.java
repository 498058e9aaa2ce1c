/*
 * Wires a ForgotPasswordEnterCodeFragment in two steps. First, the component factory's create
 * null-checks the app component and fragment and builds a component that keeps the app component
 * and a cached router for that fragment. Then inject sets the fragment's presenter and seven
 * services through the BaseFragment setters. Every dependency except the router is read from
 * AppComponent at injection time.
 */
package com.brilatix.modules.forgotpassword.entercode.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract;
import com.brilatix.modules.forgotpassword.entercode.presenter.ForgotPasswordEnterCodePresenter;
import com.brilatix.modules.forgotpassword.entercode.router.ForgotPasswordEnterCodeRouter_Factory;
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerForgotPasswordEnterCodeComponent {
  private DaggerForgotPasswordEnterCodeComponent() {
  }

  public static ForgotPasswordEnterCodeComponent.Factory factory() {
    return new Factory(0);
  }

  /**
   * The state of this component is the app component and the router provider built in its
   * constructor.
   */
  public static final class ForgotPasswordEnterCodeComponentImpl implements ForgotPasswordEnterCodeComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentProvider;

    public Provider<ForgotPasswordEnterCodeContract.Router> forgotPasswordEnterCodeRouterProvider;

    public ForgotPasswordEnterCodeComponentImpl(AppComponent appComponentParam,
        ForgotPasswordEnterCodeFragment fragmentParam) {
      this.appComponent = appComponentParam;
      // DoubleCheck makes the router lazy and single: the first get builds
      // ForgotPasswordEnterCodeRouter around this fragment, and later gets return that same
      // router. The fragment provider is assigned inline, so it exists before the router factory
      // receives it.
      this.forgotPasswordEnterCodeRouterProvider = DoubleCheck.provider((Provider) ForgotPasswordEnterCodeRouter_Factory.create(fragmentProvider = InstanceFactory.create(fragmentParam)));
    }

    @Override
    public final void inject(ForgotPasswordEnterCodeFragment instance) {
      // The presenter is not cached. Each inject builds a new one from the shared router, the
      // forgot password repository, localized strings, tracking, the default coroutine scope and
      // the app dispatcher, in constructor order. A null from any AppComponent method throws here.
      BaseFragment_MembersInjector.injectPresenter(instance, new ForgotPasswordEnterCodePresenter(forgotPasswordEnterCodeRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.forgotPasswordRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining setters fill BaseFragment fields in a fixed order. If one throws on a null
      // service, the fields after it stay unset.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
    }
  }

  public static final class Factory implements ForgotPasswordEnterCodeComponent.Factory {
    /**
     * Takes an ignored int and forwards to the private constructor; factory passes 0.
     */
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public final ForgotPasswordEnterCodeComponent create(AppComponent appComponent,
        ForgotPasswordEnterCodeFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ForgotPasswordEnterCodeComponentImpl(appComponent, fragment);
    }
  }
}
