/*
 * Wires the notifications settings V1 screen. factory() returns a Factory whose create() checks
 * the app component and the fragment for null and builds a component instance. That instance wraps
 * the fragment in an instance factory and caches one router per component through DoubleCheck, so
 * every presenter made by that component shares the same router. inject() fills the fragment's
 * base fields, building a new presenter on each call and taking the other services from the app
 * component, whose accessors must not return null.
 */
package com.brilatix.modules.notificationssettings.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract;
import com.brilatix.modules.notificationssettings.v1.presenter.NotificationsSettingsV1Presenter;
import com.brilatix.modules.notificationssettings.v1.router.NotificationsSettingsV1Router_Factory;
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerNotificationsSettingsV1Component {
  /**
   * The class is never instantiated; it only holds factory() and the nested types.
   */
  private DaggerNotificationsSettingsV1Component() {
  }

  public static NotificationsSettingsV1Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements NotificationsSettingsV1Component.Factory {
    @Override
    public final NotificationsSettingsV1Component create(AppComponent appComponent,
        NotificationsSettingsV1Fragment fragment) {
      // Throws NullPointerException before any wiring starts.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new NotificationsSettingsV1ComponentImpl(appComponent, fragment);
    }
  }

  public static final class NotificationsSettingsV1ComponentImpl implements NotificationsSettingsV1Component {
    public final AppComponent appComponent;

    /**
     * Set in initialize and read by every presenter built here. Under DoubleCheck, the first get()
     * creates the router and every later call returns that same instance.
     */
    public Provider<NotificationsSettingsV1Contract.Router> routerProvider;

    public dagger.internal.Factory<NotificationsSettingsV1Fragment> fragmentFactory;

    public NotificationsSettingsV1ComponentImpl(AppComponent appComponentParam,
        NotificationsSettingsV1Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final NotificationsSettingsV1Fragment fragmentParam) {
      // The router always receives the fragment given to create(), not the one later passed to
      // inject().
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // fragmentFactory must already be assigned before this line, because it is passed in here.
      // The raw Provider cast lets the concrete router factory serve as a Provider of the
      // contract's Router interface.
      this.routerProvider = DoubleCheck.provider((Provider) NotificationsSettingsV1Router_Factory.create(fragmentFactory));
    }

    @Override
    public final void inject(NotificationsSettingsV1Fragment fragment) {
      injectNotificationsSettingsV1Fragment(fragment);
    }

    private NotificationsSettingsV1Fragment injectNotificationsSettingsV1Fragment(
        NotificationsSettingsV1Fragment instance) {
      // The presenter is injected first. Each later line asks the app component for a service, and
      // checkNotNullFromComponent throws if an accessor returns null, which leaves the earlier
      // fields already set.
      BaseFragment_MembersInjector.injectPresenter(instance, notificationsSettingsV1Presenter());
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }

    private NotificationsSettingsV1Presenter notificationsSettingsV1Presenter() {
      // Each inject call builds a new presenter, but its router comes from the cached
      // routerProvider, so repeated injections share one router.
      return new NotificationsSettingsV1Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()));
    }
  }
}
