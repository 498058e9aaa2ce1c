/*
 * Wires one SsoSignInFragment from an AppComponent. factory() returns a Factory whose create()
 * rejects null arguments and returns a SsoComponentImpl holding both. inject() then fills the
 * fragment's presenter and base fragment members, taking each dependency from the AppComponent.
 * create() must run before inject(), since the router inside the presenter is built from the
 * fragment stored at create time.
 */
package com.brilatix.modules.sso.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.sso.presenter.SsoPresenter;
import com.brilatix.modules.sso.router.SsoRouter;
import com.brilatix.modules.sso.view.SsoSignInFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSsoComponent {
  private DaggerSsoComponent() {
  }

  public static SsoComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SsoComponent.Factory {
    @Override
    public SsoComponent create(AppComponent appComponent, SsoSignInFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null AppComponent or
      // fragment fails here rather than during a later inject call.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SsoComponentImpl(appComponent, fragment);
    }
  }

  public static final class SsoComponentImpl implements SsoComponent {
    public final AppComponent appComponent;

    public final SsoSignInFragment fragment;

    public SsoComponentImpl(AppComponent appComponent, SsoSignInFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragment = fragmentParam;
    }

    @Override
    public void inject(SsoSignInFragment fragment) {
      injectSsoSignInFragment(fragment);
    }

    /**
     * Builds a new SsoPresenter and SsoRouter on every call, so injecting twice gives two
     * presenters. The router takes the fragment field from create(), not the instance argument;
     * the two differ only if inject is handed another fragment. Each checkNotNullFromComponent
     * throws if the AppComponent returns null for that dependency.
     */
    private SsoSignInFragment injectSsoSignInFragment(SsoSignInFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, new SsoPresenter(Preconditions.checkNotNullFromComponent(appComponent.ssoRepository()), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), new SsoRouter(fragment), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining members come straight from the AppComponent, set one after another, so a
      // null from any of them stops injection with earlier members already set;
      // sharedPreferences() is asked for a second time here, apart from the presenter's copy.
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
