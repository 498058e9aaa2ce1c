/*
 * Builds the dependencies for a RoutesFragment from the application-wide AppComponent. factory()
 * hands out a Factory, create checks its arguments and builds a RoutesComponentImpl, and inject
 * then sets the fragment's presenter and base members. The fragment is held in an InstanceFactory
 * and the router factory is wrapped in DoubleCheck. As a result, one RoutesRouter tied to that
 * fragment is reused for the life of the component. The presenter combines that router with
 * repositories, strings, a coroutine scope and a dispatcher read from the AppComponent.
 */
package com.brilatix.modules.shuttle.routes.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.shuttle.routes.contract.RoutesContract;
import com.brilatix.modules.shuttle.routes.presenter.RoutesPresenter;
import com.brilatix.modules.shuttle.routes.router.RoutesRouter_Factory;
import com.brilatix.modules.shuttle.routes.view.RoutesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerRoutesComponent {
  private DaggerRoutesComponent() {
  }

  public static RoutesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements RoutesComponent.Factory {
    @Override
    public RoutesComponent create(AppComponent appComponent, RoutesFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // Null for either argument fails above with a NullPointerException, so the constructor
      // always receives both.
      return new RoutesComponentImpl(appComponent, fragment);
    }
  }

  public static final class RoutesComponentImpl implements RoutesComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<RoutesFragment> fragmentInstanceFactory;

    /**
     * The first get() builds a RoutesRouter from the held fragment and caches it, and later calls
     * return that same router.
     */
    public Provider<RoutesContract.Router> routerProvider;

    public RoutesComponentImpl(AppComponent appComponentParam, RoutesFragment fragmentParam) {
      this.appComponent = appComponentParam;

      // initialize runs in the constructor so both providers exist before inject can call
      // routerProvider.get().
      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final RoutesFragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      this.routerProvider = DoubleCheck.provider((Provider) RoutesRouter_Factory.create(fragmentInstanceFactory));
    }

    @Override
    public void inject(RoutesFragment fragment) {
      injectRoutesFragment(fragment);
    }

    private RoutesFragment injectRoutesFragment(RoutesFragment instance) {
      // routerProvider.get() runs first, creating the router on the first inject only. A second
      // inject on the same component builds a fresh RoutesPresenter with that same router. Any
      // AppComponent accessor returning null throws a NullPointerException.
      BaseFragment_MembersInjector.injectPresenter(instance, new RoutesPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.shuttleRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // Base-fragment members follow the presenter, each read from its AppComponent accessor on
      // every inject.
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
