/*
 * Builds the dependencies for a PathsFragment from the application-wide AppComponent. factory()
 * hands out a Factory, whose create checks both arguments and builds a PathsComponentImpl. Calling
 * inject on that component then fills the fragment's presenter and base members. The fragment
 * itself is held in an InstanceFactory, and the router factory is wrapped in DoubleCheck, so every
 * presenter this component creates shares one router bound to that fragment. All other
 * dependencies are read from the AppComponent each time inject runs.
 */
package com.brilatix.modules.shuttle.paths.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.shuttle.paths.contract.PathsContract;
import com.brilatix.modules.shuttle.paths.presenter.PathsPresenter;
import com.brilatix.modules.shuttle.paths.router.PathsRouter_Factory;
import com.brilatix.modules.shuttle.paths.view.PathsFragment;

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
public final class DaggerPathsComponent {
  private DaggerPathsComponent() {
  }

  public static PathsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PathsComponent.Factory {
    @Override
    public PathsComponent create(AppComponent appComponent, PathsFragment fragment) {
      // Null for either argument throws a NullPointerException here, before any component state
      // exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new PathsComponentImpl(appComponent, fragment);
    }
  }

  public static final class PathsComponentImpl implements PathsComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<PathsFragment> fragmentInstanceFactory;

    /**
     * Memoized by DoubleCheck: the first get() builds a PathsRouter from the held fragment, and
     * every later get() returns that same router.
     */
    public Provider<PathsContract.Router> routerProvider;

    public PathsComponentImpl(AppComponent appComponentParam, PathsFragment fragmentParam) {
      this.appComponent = appComponentParam;

      // initialize runs inside the constructor, so routerProvider is set before inject can ever
      // call routerProvider.get().
      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final PathsFragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // The raw Provider cast lets the PathsRouter factory be stored as a Provider of the router
      // contract type.
      this.routerProvider = DoubleCheck.provider((Provider) PathsRouter_Factory.create(fragmentInstanceFactory));
    }

    @Override
    public void inject(PathsFragment fragment) {
      injectPathsFragment(fragment);
    }

    private PathsFragment injectPathsFragment(PathsFragment instance) {
      // A new PathsPresenter is built on every inject call. Injecting twice through one component
      // therefore yields two presenters that share the single cached router. A null from any
      // AppComponent accessor throws a NullPointerException.
      BaseFragment_MembersInjector.injectPresenter(instance, new PathsPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider())));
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
