/*
 * Wires the create-post screen. factory() returns a Factory whose create() rejects a null app
 * component or fragment and builds a component implementation bound to both. At construction, that
 * implementation wraps the fragment and sets up a router provider that creates its router once.
 * inject() then builds a presenter from that router plus services taken from the app component. It
 * hands the presenter, and the shared base-fragment dependencies, to the fragment. If inject() is
 * called more than once, the router is reused but a new presenter is built each time.
 */
package com.brilatix.modules.zalrivio.create.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.zalrivio.create.contract.WelteLinCreatePostContract;
import com.brilatix.modules.zalrivio.create.presenter.WelteLinCreatePostPresenter;
import com.brilatix.modules.zalrivio.create.router.WelteLinCreatePostRouter_Factory;
import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerWelteLinCreatePostComponent {
  /**
   * The private constructor prevents instances, so callers can only reach the component through
   * the static factory().
   */
  private DaggerWelteLinCreatePostComponent() {
  }

  public static WelteLinCreatePostComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WelteLinCreatePostComponent.Factory {
    @Override
    public final WelteLinCreatePostComponent create(AppComponent appComponent,
        WelteLinCreatePostFragment fragment) {
      // Both arguments are checked here so that a null fails at creation time instead of later
      // inside initialize() or inject().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new WelteLinCreatePostComponentImpl(appComponent, fragment);
    }
  }

  public static final class WelteLinCreatePostComponentImpl implements WelteLinCreatePostComponent {
    public final AppComponent appComponent;

    /**
     * Raw Factory wrapping the fragment passed to create(). Its get() hands back that same
     * fragment instance every time.
     */
    public dagger.internal.Factory fragmentProvider;

    /**
     * Memoised router provider: the first get() builds the router from the fragment, and every
     * later call returns that same router.
     */
    public Provider<WelteLinCreatePostContract.Router> getRouterProvider;

    public WelteLinCreatePostComponentImpl(AppComponent appComponentParam,
        WelteLinCreatePostFragment fragmentParam) {
      this.appComponent = appComponentParam;
      // The app component is kept in a field because inject() reads services from it later.
      // initialize() itself uses only its parameters.
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final WelteLinCreatePostFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck turns the per-call router factory into a single-instance provider. The raw
      // Provider cast lets the concrete router factory be stored under the Router contract type.
      this.getRouterProvider = DoubleCheck.provider((Provider) WelteLinCreatePostRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(WelteLinCreatePostFragment fragment) {
      // A new presenter is created on every inject() call, and each service from the app component
      // passes through checkNotNullFromComponent. As a result, a null from the app component
      // throws here instead of reaching the presenter. The argument order must match the presenter
      // constructor.
      BaseFragment_MembersInjector.injectPresenter(fragment, new WelteLinCreatePostPresenter(getRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.welteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining base-fragment fields are filled from the app component with the same null
      // check, after the presenter has been set.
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
