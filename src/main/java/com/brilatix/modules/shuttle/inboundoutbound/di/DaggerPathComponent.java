/*
 * Wires the dependency graph for the inbound and outbound path screen. A caller gets a factory
 * from factory() and then calls create with the app-level component and the fragment. The
 * resulting component builds its router once and reuses it. On each inject call it builds a new
 * path presenter and fills the fragment's base members from the app component, which supplies
 * every shared service; this graph adds only the fragment and the router.
 */
package com.brilatix.modules.shuttle.inboundoutbound.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract;
import com.brilatix.modules.shuttle.inboundoutbound.presenter.PathPresenter;
import com.brilatix.modules.shuttle.inboundoutbound.router.PathRouter_Factory;
import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPathComponent {
  private DaggerPathComponent() {
  }

  public static PathComponent.Factory factory() {
    return new PathComponentFactory();
  }

  public static final class PathComponentFactory implements PathComponent.Factory {
    @Override
    public PathComponent create(AppComponent appComponent, BasePathFragment fragment) {
      // Both arguments are null-checked up front. A missing argument therefore throws a
      // NullPointerException here, not later during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new PathComponentImpl(appComponent, fragment);
    }
  }

  public static final class PathComponentImpl implements PathComponent {
    public final AppComponent appComponent;

    public Provider<PathContract.Router> router;

    public dagger.internal.Factory<BasePathFragment> fragmentFactory;

    public PathComponentImpl(AppComponent appComponentParam, BasePathFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(AppComponent appComponentParam, BasePathFragment fragmentParam) {
      // The fragment must be wrapped before the router factory is created, because
      // PathRouter_Factory.create captures the current value of fragmentFactory. Swapping these
      // two lines would hand it null.
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck memoizes the router: the first get builds it, and every later get on this
      // component returns that same instance, guarded for concurrent callers. The raw Provider
      // cast lets the PathRouter factory fill a field typed for the contract's Router.
      this.router = DoubleCheck.provider((Provider) PathRouter_Factory.create(fragmentFactory));
    }

    @Override
    public void inject(BasePathFragment fragment) {
      injectBaseFragment(fragment);
    }

    /**
     * The presenter is injected first, then the app-level services. checkNotNullFromComponent
     * throws if the app component returns null for any service, which leaves the fragment only
     * partly injected.
     */
    private BasePathFragment injectBaseFragment(BasePathFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, basePresenter());
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }

    private PathPresenter basePresenter() {
      // The memoized router wraps the fragment given to create, not the one passed to inject.
      // Injecting a different fragment would give it a router bound to the first one, while the
      // presenter itself is new on every call.
      return new PathPresenter(router.get(), Preconditions.checkNotNullFromComponent(appComponent.shuttleRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }
  }
}
