/*
 * Builds the component that fills in a StopFragment's fields using bindings taken from an
 * AppComponent. Callers get a Factory from factory(), call create with the app component and
 * fragment, and then call inject on the fragment. Injection constructs a fresh StopPresenter and
 * passes it, with seven app-wide services, through BaseFragment_MembersInjector. The component
 * keeps only the app component reference, so every dependency is read from it at injection time.
 */
package com.brilatix.modules.shuttle.stop.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.shuttle.stop.presenter.StopPresenter;
import com.brilatix.modules.shuttle.stop.view.StopFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerStopComponent {
  /**
   * The private constructor means the class serves only as an entry point through factory().
   */
  private DaggerStopComponent() {
  }

  public static StopComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements StopComponent.Factory {
    @Override
    public final StopComponent create(AppComponent appComponent, StopFragment fragment) {
      // A null argument fails here with NullPointerException, before any component is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new StopComponentImpl(appComponent);
    }
  }

  public static final class StopComponentImpl implements StopComponent {
    public final AppComponent appComponent;

    public StopComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(StopFragment fragment) {
      injectStopFragment(fragment);
    }

    private StopFragment injectStopFragment(StopFragment instance) {
      // The presenter is injected first, then each app-wide service. Each
      // checkNotNullFromComponent call throws NullPointerException if the app component method
      // returns null, so a missing binding surfaces during inject.
      BaseFragment_MembersInjector.injectPresenter(instance, stopPresenter());
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }

    /**
     * Not cached: each call, and so each inject, creates a separate presenter from the app
     * component's repositories, strings, default coroutine scope and app dispatcher.
     */
    private StopPresenter stopPresenter() {
      return new StopPresenter(Preconditions.checkNotNullFromComponent(appComponent.shuttleRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }
  }
}
