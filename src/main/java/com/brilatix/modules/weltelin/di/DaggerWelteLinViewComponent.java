/*
 * Wires the WelteLin screen per fragment: factory().create checks the app component and the
 * fragment, then builds WelteLinViewComponentImpl, which stores the app component and sets up a
 * cached router around the fragment. inject builds a WelteLinPresenter from that router plus
 * repositories, shared preferences, localized strings, tracking, a coroutine scope and a
 * dispatcher taken from the app component. It then fills the base fragment fields.
 */
package com.brilatix.modules.weltelin.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.weltelin.contract.WelteLinContract;
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter;
import com.brilatix.modules.weltelin.router.WelteLinRouter_Factory;
import com.brilatix.modules.weltelin.view.WelteLinFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the community forum screen, created once for each WelteLinFragment.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWelteLinViewComponent {
  private DaggerWelteLinViewComponent() {
  }

  public static WelteLinViewComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WelteLinViewComponent.Factory {
    private Factory() {
    }

    @Override
    public WelteLinViewComponent create(AppComponent appComponent,
        WelteLinFragment fragment) {
      // A null for either argument throws a NullPointerException here, so no component is created
      // for it.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new WelteLinViewComponentImpl(appComponent, fragment);
    }
  }

  public static final class WelteLinViewComponentImpl implements WelteLinViewComponent {
    public Provider<WelteLinContract.Router> routerProvider;

    public dagger.internal.Factory<WelteLinFragment> fragmentProvider;

    public final AppComponent appComponent;

    public WelteLinViewComponentImpl(AppComponent appComponentParam,
        WelteLinFragment fragmentParam) {
      this.appComponent = appComponentParam;
      // initialize must run inside the constructor so that routerProvider is set before inject can
      // use it.
      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelteLinFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The router is built once, on first use, and reused by every later inject on this
      // component. It always wraps the fragment given to create, not the one passed to inject.
      this.routerProvider = DoubleCheck.provider((Provider) WelteLinRouter_Factory.create(fragmentProvider));
    }

    @Override
    public void inject(WelteLinFragment fragment) {
      injectWelteLinFragment(fragment);
    }

    private WelteLinFragment injectWelteLinFragment(WelteLinFragment instance) {
      // Each inject creates a new presenter. sharedPreferences is fetched from the app component
      // twice, once here and once for the base fragment field, so whether both receive the same
      // object depends on that accessor.
      BaseFragment_MembersInjector.injectPresenter(instance, new WelteLinPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.welteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // If any accessor returns null, checkNotNullFromComponent throws a NullPointerException
      // after the presenter and the earlier fields are already set, which leaves the fragment
      // partly injected.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // inject discards this return value because the fragment is changed in place.
      return instance;
    }
  }
}
