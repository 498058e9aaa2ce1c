/*
 * Builds the dependency graph for one CombinedWebViewFragment on top of an AppComponent and uses
 * it to fill that fragment's fields. factory() returns a Factory whose create checks both
 * arguments and builds a CombinedWebViewComponentImpl. That constructor stores the AppComponent
 * and wires a router provider from the fragment. Each inject call then builds a fresh presenter,
 * reads the other dependencies from the AppComponent, and writes them into the fragment, with the
 * base fragment fields first and the fragment's own coroutine fields last.
 */
package com.brilatix.modules.webview.combined.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract;
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter;
import com.brilatix.modules.webview.combined.router.CombinedWebViewRouter_Factory;
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment;
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment_MembersInjector;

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
public final class DaggerCombinedWebViewComponent {
  // Private, so the class is reached only through the static factory().
  private DaggerCombinedWebViewComponent() {
  }

  public static CombinedWebViewComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CombinedWebViewComponent.Factory {
    @Override
    public final CombinedWebViewComponent create(AppComponent appComponent,
        CombinedWebViewFragment fragment) {
      // Both checks throw NullPointerException before any component exists, so a null argument
      // never reaches InstanceFactory or the router.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CombinedWebViewComponentImpl(appComponent, fragment);
    }
  }

  public static final class CombinedWebViewComponentImpl implements CombinedWebViewComponent {
    /**
     * Wraps the fragment passed to create; its get returns that same instance every time, and it
     * is the router's only source of a fragment.
     */
    public dagger.internal.Factory<CombinedWebViewFragment> fragmentInstanceFactory;

    /**
     * DoubleCheck makes this lazy and memoized: the first get builds a CombinedWebViewRouter and
     * every later get on this component returns that same router, so all presenters built here
     * share one router.
     */
    public Provider<CombinedWebViewContract.Router> routerProvider;

    public final AppComponent appComponent;

    public CombinedWebViewComponentImpl(AppComponent appComponentParam,
        CombinedWebViewFragment fragmentParam) {
      this.appComponent = appComponentParam;
      // initialize must finish before inject runs, because injectCombinedWebViewFragment reads
      // routerProvider.
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final CombinedWebViewFragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // The router is bound to fragmentParam from create, not to whatever fragment is later passed
      // to inject.
      this.routerProvider = DoubleCheck.provider((Provider) CombinedWebViewRouter_Factory.create(fragmentInstanceFactory));
    }

    @Override
    public final void inject(CombinedWebViewFragment fragment) {
      injectCombinedWebViewFragment(fragment);
    }

    /**
     * Each call builds a new CombinedWebViewPresenter, and only the router is reused.
     * checkNotNullFromComponent throws if the AppComponent returns null for any dependency, so a
     * missing binding fails here rather than later inside the fragment.
     */
    private CombinedWebViewFragment injectCombinedWebViewFragment(CombinedWebViewFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, new CombinedWebViewPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.miniAppWebSdk()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // These two fields belong to CombinedWebViewFragment itself and are set after all the base
      // fragment fields.
      CombinedWebViewFragment_MembersInjector.injectDefaultCoroutinesScope(instance, Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()));
      CombinedWebViewFragment_MembersInjector.injectDefaultDispatchersProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
      return instance;
    }
  }
}
