/*
 * Builds the per-fragment object graph for the view-all screen. factory() hands out a Factory, and
 * its create() takes the app-wide AppComponent and the screen's fragment, checks both for null and
 * returns a ViewAllModuleComponentImpl that holds them. Calling inject() on that component fills
 * the fragment's fields, taking each dependency from AppComponent and building a new
 * ViewAllModulesPresenter together with a router bound to the stored fragment. Nothing is kept
 * between inject() calls, so each call creates a new presenter and a new router.
 */
package com.brilatix.modules.viewall.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter;
import com.brilatix.modules.viewall.router.ViewAllModulesRouter;
import com.brilatix.modules.viewall.view.ViewAllModuleFragment;
import com.brilatix.modules.viewall.view.ViewAllModuleFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerViewAllModuleComponent {
  /**
   * Private, so the only way in is the static factory() method.
   */
  private DaggerViewAllModuleComponent() {
  }

  public static ViewAllModuleComponent.Factory factory() {
    return new Factory(0);
  }

  public static final class Factory implements ViewAllModuleComponent.Factory {
    /**
     * The int argument is not read; this constructor just delegates to the private one.
     */
    public Factory(int unused) {
      this();
    }

    private Factory() {
    }

    @Override
    public final ViewAllModuleComponent create(AppComponent appComponent, ViewAllModuleFragment fragment)  {
      // A null AppComponent or fragment fails here with a NullPointerException, before any
      // component is built, instead of failing later inside inject().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ViewAllModuleComponentImpl(appComponent, fragment);
    }
  }

  public static final class ViewAllModuleComponentImpl implements ViewAllModuleComponent {
    public final AppComponent appComponent;

    public final ViewAllModuleFragment fragment;

    public ViewAllModuleComponentImpl(AppComponent appComponentParam,
        ViewAllModuleFragment fragmentParam) {
      this.appComponent = appComponentParam;
      this.fragment = fragmentParam;
    }

    @Override
    public final void inject(ViewAllModuleFragment fragment) {
      injectViewAllModuleFragment(fragment);
    }

    private ViewAllModuleFragment injectViewAllModuleFragment(ViewAllModuleFragment instance) {
      // Arguments follow the ViewAllModulesPresenter constructor's parameter order. Each
      // checkNotNullFromComponent throws a NullPointerException if its AppComponent accessor
      // returns null, so a missing binding shows up at injection time. Every call builds a new
      // presenter and a new router.
      BaseFragment_MembersInjector.injectPresenter(instance, new ViewAllModulesPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), viewAllModulesRouter(), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.traitsRepository()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.zendeskCredentialsProvider()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.macRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // Base-class fields are written before the fragment's own field. Every value is read
      // straight from AppComponent on each call, with no local caching.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // This is the only field declared on ViewAllModuleFragment itself; the lines above set
      // fields of its base fragment.
      ViewAllModuleFragment_MembersInjector.injectGecinaIconsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.gecinaIconsProvider()));
      return instance;
    }

    // The router is bound to the fragment the component was created with
    private ViewAllModulesRouter viewAllModulesRouter() {
      // If inject() is given a different fragment, the router still targets this stored one. A new
      // router instance is made on every call.
      return new ViewAllModulesRouter(fragment);
    }
  }
}
