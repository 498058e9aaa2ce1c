/*
 * Builds the object graph for the maintenance fragment. The factory rejects a null app component
 * or fragment, and the component implementation wraps that fragment and one memoized router built
 * around it. inject then sets the fragment's presenter and base-class fields. Every other
 * dependency comes from the app component and is checked for null when requested, so a missing
 * binding fails during inject rather than later. Construction must finish before inject, because
 * inject reads the router provider set up by the constructor.
 */
package com.brilatix.modules.maintenance.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.maintenance.contract.MaintenanceContract;
import com.brilatix.modules.maintenance.presenter.MaintenancePresenter;
import com.brilatix.modules.maintenance.router.MaintenanceRouter_Factory;
import com.brilatix.modules.maintenance.view.MaintenanceFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMaintenanceComponent {
    private DaggerMaintenanceComponent() {
    }

    public static MaintenanceComponent.Factory factory() {
        return new MaintenanceComponentFactory();
    }

    /**
     * Each create call makes an independent component, so two calls for the same fragment give two
     * separate routers.
     */
    public static final class MaintenanceComponentFactory implements MaintenanceComponent.Factory {
        @Override
        public final MaintenanceComponent create(AppComponent appComponent, MaintenanceFragment fragment) {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fragment);
            return new MaintenanceComponentImpl(appComponent, fragment);
        }
    }

    /**
     * Holds per-fragment state: the app component, used for lookups on every inject, and the
     * providers built once in initialize.
     */
    public static final class MaintenanceComponentImpl implements MaintenanceComponent {
        public final AppComponent appComponent;

        public dagger.internal.Factory<MaintenanceFragment> fragmentFactory;

        public Provider<MaintenanceContract.Router> routerProvider;

        public MaintenanceComponentImpl(AppComponent appComponent, MaintenanceFragment fragment) {
            this.appComponent = appComponent;
            initialize(fragment);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(MaintenanceFragment fragment) {
            // This must come before the router line. MaintenanceRouter_Factory keeps the provider
            // object it is handed, so if this field were still null, the router could never reach
            // its fragment.
            this.fragmentFactory = InstanceFactory.create(fragment);
            // DoubleCheck memoizes the router, so every inject on this component receives the same
            // instance. The raw cast only bridges the router type to its contract interface.
            this.routerProvider = DoubleCheck.provider((Provider) MaintenanceRouter_Factory.create(fragmentFactory));
        }

        @Override
        public final void inject(MaintenanceFragment fragment) {
            // A new presenter is constructed on each inject call, unlike the shared router. Its
            // nine arguments are positional and must stay in the constructor's order.
            BaseFragment_MembersInjector.injectPresenter(fragment, new MaintenancePresenter(
                    routerProvider.get(),
                    Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.traitsRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.defaultModuleCustomizationsProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()),
                    Preconditions.checkNotNullFromComponent(appComponent.trackRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()),
                    Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())
            ));
            BaseFragment_MembersInjector.injectDarklyListener(fragment, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
            BaseFragment_MembersInjector.injectAppboyListener(fragment, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
            BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
            // Shared preferences are requested from the app component a second time here,
            // separately from the value passed to the presenter.
            BaseFragment_MembersInjector.injectSharedPreferences(fragment, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
            BaseFragment_MembersInjector.injectFontsProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
            BaseFragment_MembersInjector.injectColorsProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
            BaseFragment_MembersInjector.injectConnectionMonitor(fragment, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
        }
    }
}
