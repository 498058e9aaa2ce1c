/*
 * Wires ProfileV1Fragment for Dagger using dependencies exposed by an AppComponent. factory()
 * hands out a Factory whose create method checks both arguments and builds a
 * ProfileV1ComponentImpl, which caches one router bound to the fragment given at creation. inject
 * then builds a presenter from that router and AppComponent values, and pushes it into the
 * fragment through BaseFragment_MembersInjector together with the shared listeners and providers.
 * create must come before inject. The router works with the fragment passed to create, not the one
 * later passed to inject.
 */
package com.brilatix.modules.profile.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract;
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter;
import com.brilatix.modules.profile.v1.router.ProfileV1Router_Factory;
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerProfileV1Component {
  /**
   * The constructor is private, so the class serves only as a holder for factory() and its nested
   * types.
   */
  private DaggerProfileV1Component() {
  }

  public static ProfileV1Component.Factory factory() {
    // Each call returns a new Factory. The Factory holds no state, so any instance behaves the
    // same.
    return new Factory(0);
  }

  public static final class Factory implements ProfileV1Component.Factory {
    // The int argument is unused.
    public Factory(int unused) {
      this();
    }

    private Factory() {
    }

    @Override
    public final ProfileV1Component create(AppComponent appComponent, ProfileV1Fragment profileFragment) {
      // A null argument fails here with a NullPointerException rather than later, inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(profileFragment);
      return new ProfileV1ComponentImpl(appComponent, profileFragment);
    }
  }

  public static final class ProfileV1ComponentImpl implements ProfileV1Component {
    public final AppComponent appComponent;

    public dagger.internal.Factory<ProfileV1Fragment> fragmentInstanceFactory;

    public Provider<ProfileV1Contract.Router> routerProvider;

    public ProfileV1ComponentImpl(AppComponent appComponent, ProfileV1Fragment profileFragment) {
      this.appComponent = appComponent;
      // The assignment inside the argument sets fragmentInstanceFactory and feeds it to the router
      // factory in one step. DoubleCheck makes routerProvider build the router on its first get()
      // and return that same router afterwards, so repeated inject calls on this component share
      // one router.
      this.routerProvider = DoubleCheck.provider((Provider) ProfileV1Router_Factory.create(fragmentInstanceFactory = InstanceFactory.create(profileFragment)));
    }

    @Override
    public final void inject(ProfileV1Fragment profileFragment) {
      // The presenter is built with new rather than through ProfileV1Presenter_Factory, so each
      // inject call gives a fresh presenter while reusing the cached router. Each AppComponent
      // value passes through checkNotNullFromComponent, which throws if the component returns
      // null. The arguments must stay in the presenter constructor's order.
      BaseFragment_MembersInjector.injectPresenter(profileFragment, new ProfileV1Presenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.paymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.companiesRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.macManager()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining members are read from AppComponent on every inject, in this fixed order
      // after the presenter. A null from any accessor stops injection partway, and the members
      // before it stay set.
      BaseFragment_MembersInjector.injectDarklyListener(profileFragment, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(profileFragment, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(profileFragment, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(profileFragment, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(profileFragment, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(profileFragment, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(profileFragment, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
    }
  }
}
