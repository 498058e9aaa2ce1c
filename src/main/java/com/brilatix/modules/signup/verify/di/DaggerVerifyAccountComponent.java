/*
 * Wires the verify-account screen. The static factory method returns a Factory whose create checks
 * both inputs for null and builds a component that holds the AppComponent and the fragment. That
 * component's router provider is memoized, so one router is shared for the component's lifetime.
 * Each inject call builds a new VerifyAccountPresenter from that router plus dependencies taken
 * from the AppComponent, then fills the fragment's base-class fields.
 */
package com.brilatix.modules.signup.verify.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract;
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter;
import com.brilatix.modules.signup.verify.router.VerifyAccountRouter_Factory;
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment;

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
public final class DaggerVerifyAccountComponent {
  private DaggerVerifyAccountComponent() {
  }

  public static VerifyAccountComponent.Factory factory() {
    return new Factory(0);
  }

  public static final class Factory implements VerifyAccountComponent.Factory {
    /**
     * The int argument is ignored. It only delegates to the private no-argument constructor, which
     * is otherwise unreachable from outside.
     */
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public VerifyAccountComponent create(AppComponent appComponent,
        VerifyAccountFragment fragment) {
      // Both checks run before any wiring, so a null AppComponent or fragment throws a
      // NullPointerException at creation rather than later inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new VerifyAccountComponentImpl(appComponent, fragment);
    }
  }

  public static final class VerifyAccountComponentImpl implements VerifyAccountComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentProvider;

    public Provider<VerifyAccountContract.Router> routerProvider;

    @SuppressWarnings("unchecked")
    public VerifyAccountComponentImpl(AppComponent appComponent,
        VerifyAccountFragment verifyAccountFragmentParam) {

      this.appComponent = appComponent;
      // Wraps the already existing fragment so it can be handed out as a provider. Every get
      // returns that same fragment instance.
      this.fragmentProvider = InstanceFactory.create(verifyAccountFragmentParam);
      // DoubleCheck memoizes the router factory. The first get builds one router around the
      // fragment, and every later get, including those from repeated inject calls, returns that
      // same router.
      this.routerProvider = DoubleCheck.provider((Provider) VerifyAccountRouter_Factory.create(fragmentProvider));

    }

    @Override
    public void inject(VerifyAccountFragment fragment) {
      // The presenter is built with new on every inject, not taken from a provider, so injecting
      // twice creates two presenters that share one router. Each AppComponent accessor result goes
      // through checkNotNullFromComponent, which throws a NullPointerException if the accessor
      // returns null.
      BaseFragment_MembersInjector.injectPresenter(fragment, new VerifyAccountPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.forgotPasswordRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining fields are set after the presenter and fetched the same way.
      // sharedPreferences is read from the AppComponent a second time here, separately from the
      // value already passed to the presenter.
      BaseFragment_MembersInjector.injectDarklyListener(fragment, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(fragment, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
    }
  }
}
