/*
 * Builds the dependency graph for MainFragment on top of the app-wide AppComponent. create stores
 * the app component and wraps the fragment so that one router is built lazily from it. inject
 * builds a fresh MainPresenter from that router and many app component services. It then fills the
 * base fragment fields and the coroutine fields that MainFragment declares.
 */
package com.brilatix.modules.main.di;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.main.contract.MainContract;
import com.brilatix.modules.main.presenter.MainPresenter;
import com.brilatix.modules.main.router.MainRouter_Factory;
import com.brilatix.modules.main.view.MainFragment;
import com.brilatix.modules.main.view.MainFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  public static MainComponent.Factory factory() {
    return new MainComponentFactory();
  }

  public static final class MainComponentFactory implements MainComponent.Factory {
    private MainComponentFactory() {
    }

    /**
     * Null app component or fragment fails here before any object is built.
     */
    @Override
    public MainComponent create(AppComponent appComponent, MainFragment fragment) {
      checkNotNull(appComponent);
      checkNotNull(fragment);
      return new MainComponentImpl(appComponent, fragment);
    }
  }

  /**
   * Each instance owns its own cached router, so two components made for the same fragment still
   * build two routers.
   */
  public static final class MainComponentImpl implements MainComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<MainFragment> fragmentInstanceFactory;

    /**
     * Filled by initialize from the constructor; it returns the same router on every get, built
     * from the fragment given to create.
     */
    public Provider<MainContract.Router> routerProvider;

    public MainComponentImpl(AppComponent appComponentParam, MainFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    /**
     * A new presenter is built on each call; the arguments are passed in constructor order, and
     * any app component method that returns null throws NullPointerException before the
     * constructor runs.
     */
    private MainPresenter mainPresenter() {
      return new MainPresenter(checkNotNullFromComponent(appComponent.context()), routerProvider.get(), checkNotNullFromComponent(appComponent.navigationCommandHandler()), checkNotNullFromComponent(appComponent.sharedPreferences()), checkNotNullFromComponent(appComponent.buildingsPublicRepository()), checkNotNullFromComponent(appComponent.themeRepository()), checkNotNullFromComponent(appComponent.userInfoRepository()), checkNotNullFromComponent(appComponent.companiesRepository()), checkNotNullFromComponent(appComponent.localizedStringsProvider()), checkNotNullFromComponent(appComponent.trackRepository()), checkNotNullFromComponent(appComponent.traitsRepository()), checkNotNullFromComponent(appComponent.gecinaIconsProvider()), checkNotNullFromComponent(appComponent.authRepository()), checkNotNullFromComponent(appComponent.macManager()), checkNotNullFromComponent(appComponent.tokenProvider()), checkNotNullFromComponent(appComponent.homeScreenContentRepository()), checkNotNullFromComponent(appComponent.defaultCoroutineScope()), checkNotNullFromComponent(appComponent.appDispatcher()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final MainFragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // The raw Provider cast lets the router factory serve as a provider of the contract router
      // type; DoubleCheck defers building until the first get.
      this.routerProvider = DoubleCheck.provider((Provider) MainRouter_Factory.create(fragmentInstanceFactory));
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    /**
     * Injection works on the fragment passed in here, but the router inside the presenter still
     * refers to the fragment from create.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      // Base fragment fields are set first, then MainFragment's own fields; each call fetches its
      // value from the app component at that moment.
      BaseFragment_MembersInjector.injectPresenter(instance, mainPresenter());
      BaseFragment_MembersInjector.injectDarklyListener(instance, checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, checkNotNullFromComponent(appComponent.connectionMonitor()));
      // The same coroutine scope and dispatcher services from the app component also go to the
      // presenter in mainPresenter.
      MainFragment_MembersInjector.injectDefaultCoroutinesScope(instance, checkNotNullFromComponent(appComponent.defaultCoroutineScope()));
      MainFragment_MembersInjector.injectDefaultDispatchersProvider(instance, checkNotNullFromComponent(appComponent.appDispatcher()));
      return instance;
    }
  }
}
