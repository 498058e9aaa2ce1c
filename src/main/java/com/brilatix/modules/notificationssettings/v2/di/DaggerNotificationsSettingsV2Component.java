/*
 * Builds the dependency graph for the notifications settings v2 screen. The static factory()
 * returns a Factory whose create checks both arguments for null and returns a component bound to
 * one fragment and one app component. The constructor sets up a router provider once. Each inject
 * call then builds a new presenter around that shared router and writes it, along with services
 * taken from the app component, into the fragment's base-class fields. Repeated inject calls on
 * one component therefore get separate presenters that share a single router.
 */
package com.brilatix.modules.notificationssettings.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract;
import com.brilatix.modules.notificationssettings.v2.presenter.NotificationsSettingsV2Presenter;
import com.brilatix.modules.notificationssettings.v2.router.NotificationsSettingsV2Router_Factory;
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerNotificationsSettingsV2Component {
  private DaggerNotificationsSettingsV2Component() {
  }

  public static NotificationsSettingsV2Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements NotificationsSettingsV2Component.Factory {
    private Factory() {
    }

    @Override
    public NotificationsSettingsV2Component create(AppComponent appComponent,
        NotificationsSettingsV2Fragment fragment) {
      // Dagger's checkNotNull throws NullPointerException here, so a null app component or
      // fragment fails before any component object exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new NotificationsSettingsV2ComponentImpl(appComponent, fragment);
    }
  }

  public static final class NotificationsSettingsV2ComponentImpl implements NotificationsSettingsV2Component {
    public final AppComponent appComponent;

    /**
     * Holds the fragment given at creation, wrapped as a factory. It is assigned only as a side
     * effect inside initialize, so it stays null if initialize is skipped.
     */
    public dagger.internal.Factory fragmentProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the router from the fragment and every later
     * get returns that same router while this component lives.
     */
    public Provider<NotificationsSettingsV2Contract.Router> routerProvider;

    public NotificationsSettingsV2ComponentImpl(AppComponent appComponentParam,
        NotificationsSettingsV2Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      // initialize has to run here, before any inject call, because
      // getNotificationsSettingsV2Presenter calls routerProvider.get() and routerProvider is null
      // until initialize assigns it.
      initialize(appComponentParam, fragmentParam);

    }

    private NotificationsSettingsV2Presenter getNotificationsSettingsV2Presenter(
        ) {
      // Builds a new presenter on every call, and only the router inside it is reused.
      // checkNotNullFromComponent throws if the app component hands back null for the localized
      // strings provider.
      return new NotificationsSettingsV2Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final NotificationsSettingsV2Fragment fragmentParam) {
      // Within this one expression, fragmentProvider is assigned first, then passed to the router
      // factory, and the result is wrapped for caching. The raw Provider cast lets the concrete
      // router factory stand in for the contract's Router type.
      this.routerProvider = DoubleCheck.provider((Provider) NotificationsSettingsV2Router_Factory.create(this.fragmentProvider = InstanceFactory.create(fragmentParam)));
    }

    @Override
    public void inject(NotificationsSettingsV2Fragment fragment) {
      // The helper returns the injected instance, and inject discards it, since callers keep their
      // own reference to the fragment.
      injectNotificationsSettingsV2Fragment(fragment);
    }

    private NotificationsSettingsV2Fragment injectNotificationsSettingsV2Fragment(
        NotificationsSettingsV2Fragment instance) {

      // The presenter is injected first, then seven app-level values, each guarded by
      // checkNotNullFromComponent. If any accessor returns null, injection throws partway through
      // and leaves earlier fields already set.
      BaseFragment_MembersInjector.injectPresenter(instance, getNotificationsSettingsV2Presenter());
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
