/*
 * Builds the privacy and security screen's injector from an app-wide component and the fragment
 * itself. factory().create null-checks both arguments and constructs a
 * PrivacySecurityComponentImpl, whose initialize step wraps the fragment in an instance factory
 * and builds a cached router provider from it. inject then fills the fragment's base-fragment
 * fields: it constructs a new PrivacySecurityPresenter from the router and thirteen AppComponent
 * dependencies, then copies seven more shared objects from the AppComponent.
 */
package com.brilatix.modules.privacysecurity.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract;
import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter;
import com.brilatix.modules.privacysecurity.router.PrivacySecurityRouter_Factory;
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment;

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
public final class DaggerPrivacySecurityComponent {
  private DaggerPrivacySecurityComponent() {
  }

  public static PrivacySecurityComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PrivacySecurityComponent.Factory {
    private Factory() {
    }

    @Override
    public final PrivacySecurityComponent create(AppComponent appComponent,
        PrivacySecurityFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // The fragment is kept here because the router is built from it.
      return new PrivacySecurityComponentImpl(appComponent, fragment);
    }
  }

  public static final class PrivacySecurityComponentImpl implements PrivacySecurityComponent {
    public final AppComponent appComponent;

    /**
     * A raw factory that returns the fragment given at construction. It is assigned inside
     * initialize as the argument to the router factory.
     */
    public dagger.internal.Factory fragmentInstanceFactory;

    /**
     * The DoubleCheck wrapper makes the first get build the router, and later calls return that
     * same router for this component's lifetime.
     */
    public Provider<PrivacySecurityContract.Router> routerProvider;

    public PrivacySecurityComponentImpl(AppComponent appComponent,
        PrivacySecurityFragment fragmentParam) {
      this.appComponent = appComponent;

      // initialize runs in the constructor so that routerProvider is set before any inject call
      // reads it; without it, inject would dereference a null provider.
      initialize(fragmentParam);

    }

    private void initialize(final PrivacySecurityFragment fragmentParam) {
      this.routerProvider = DoubleCheck.provider((Provider) PrivacySecurityRouter_Factory.create(this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam)));
    }

    @Override
    public final void inject(PrivacySecurityFragment fragment) {
      // The router was built from the fragment given at creation, so it is shared even if inject
      // receives a different fragment instance.
      injectPrivacySecurityFragment(fragment);
    }

    private PrivacySecurityFragment injectPrivacySecurityFragment(
        PrivacySecurityFragment instance) {
      // The presenter is new on each inject, but it receives the single cached router. Every
      // AppComponent value is null-checked through checkNotNullFromComponent before construction.
      BaseFragment_MembersInjector.injectPresenter(instance,
              new PrivacySecurityPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()),routerProvider.get(),Preconditions.checkNotNullFromComponent(appComponent.authRepository()),Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()),Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()),Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()),Preconditions.checkNotNullFromComponent(appComponent.macManager()),Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()),Preconditions.checkNotNullFromComponent(appComponent.dallanexSdk()),Preconditions.checkNotNullFromComponent(appComponent.zalmeLiaSdk()),Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()),Preconditions.checkNotNullFromComponent(appComponent.trackRepository()),Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()),Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The base-fragment fields are filled one at a time from the AppComponent, and each value is
      // null-checked in the same way.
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
