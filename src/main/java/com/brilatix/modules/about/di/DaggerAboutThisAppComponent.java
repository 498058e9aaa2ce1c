/*
 * Builds the dependency graph for the about screen and fills a fragment's base-class fields from
 * it. A caller gets the factory and passes a parent AppComponent and the fragment to create, then
 * calls inject on the result. The fragment given to create is the only source for the router,
 * which is built once per component and then reused. A new presenter is built on each inject, and
 * every other dependency is read from the parent component at inject time.
 */
package com.brilatix.modules.about.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.about.contract.AboutThisAppContract;
import com.brilatix.modules.about.presenter.AboutThisAppPresenter;
import com.brilatix.modules.about.router.AboutThisAppRouter_Factory;
import com.brilatix.modules.about.view.AboutThisAppFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAboutThisAppComponent {
  private DaggerAboutThisAppComponent() {
  }

  public static AboutThisAppComponent.Factory factory() {
    return new AboutThisAppComponentFactoryImpl();
  }

  public static final class AboutThisAppComponentFactoryImpl implements AboutThisAppComponent.Factory {
    private AboutThisAppComponentFactoryImpl() {
    }

    @Override
    public AboutThisAppComponent create(AppComponent appComponent, AboutThisAppFragment fragment) {
      // Both arguments are checked here, so a null fails with a NullPointerException at creation
      // rather than later inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AboutThisAppComponentImpl(appComponent, fragment);
    }
  }

  public static final class AboutThisAppComponentImpl implements AboutThisAppComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentFactory;

    public Provider<AboutThisAppContract.Router> routerProvider;

    public AboutThisAppComponentImpl(AppComponent appComponent, AboutThisAppFragment fragmentParam) {
      this.appComponent = appComponent;
      initialize(appComponent, fragmentParam);
    }

    private AboutThisAppPresenter getAboutThisAppPresenter() {
      // Runs once per inject, so two inject calls give two presenters that share the same router;
      // a null string provider from the parent component throws NullPointerException here.
      return new AboutThisAppPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponent, final AboutThisAppFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck memoizes the router factory: the router is built on the first get and that
      // same object is returned afterwards, also across threads. The raw Provider cast bridges the
      // untyped fragmentFactory field. This has to run before any presenter is built, which holds
      // because the constructor calls initialize.
      this.routerProvider = DoubleCheck.provider((Provider) AboutThisAppRouter_Factory.create(fragmentFactory));
    }

    @Override
    public void inject(AboutThisAppFragment aboutThisAppFragment) {
      injectAboutThisAppFragment(aboutThisAppFragment);
    }

    private AboutThisAppFragment injectAboutThisAppFragment(AboutThisAppFragment instance) {
      // The presenter is injected first, then each parent-supplied value in turn; a null from any
      // parent method throws partway through, leaving the earlier fields already set on the
      // fragment.
      BaseFragment_MembersInjector.injectPresenter(instance, getAboutThisAppPresenter());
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
