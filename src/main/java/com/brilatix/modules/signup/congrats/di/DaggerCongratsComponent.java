/*
 * Wires the congrats signup screen's fragment with its presenter and the base-fragment
 * dependencies taken from AppComponent. Callers get a Factory from factory(), call create with the
 * app component and the fragment, then call inject on the returned component with the fragment.
 * Construction wraps the fragment in an instance provider and builds one memoized router from it
 * and shared preferences. Each inject call then builds a fresh CongratsPresenter around that
 * shared router and fills the remaining base-fragment fields from the app component.
 */
package com.brilatix.modules.signup.congrats.di;

import android.content.SharedPreferences;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.congrats.contract.CongratsContract;
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter;
import com.brilatix.modules.signup.congrats.router.CongratsRouter_Factory;
import com.brilatix.modules.signup.congrats.view.CongratsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCongratsComponent {
  private DaggerCongratsComponent() {
  }

  public static CongratsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CongratsComponent.Factory {
    @Override
    public final CongratsComponent create(AppComponent appComponent, CongratsFragment fragment) {
      // Both arguments are required, so a null fails here, before any provider is built, rather
      // than later during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CongratsComponentImpl(appComponent, fragment);
    }
  }

  public static final class CongratsComponentImpl implements CongratsComponent {
    public final AppComponent appComponent;

    /**
     * Assigned once in initialize and read by every inject call, so all injections on one
     * component see the same router.
     */
    public Provider<CongratsContract.Router> routerProvider;

    public dagger.internal.Factory<CongratsFragment> fragmentProvider;

    public CongratsComponentImpl(AppComponent appComponentParam,
        CongratsFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);

    }

    private void initialize(final AppComponent appComponentParam,
        final CongratsFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck memoizes the router factory: the first get constructs the router and later
      // gets, including those from repeated inject calls, return that same instance. The raw
      // Provider cast adapts the CongratsRouter factory to the Router contract type of the field.
      this.routerProvider = DoubleCheck.provider((Provider) CongratsRouter_Factory.create(fragmentProvider, new SharedPreferencesProvider(appComponentParam)));
    }

    @Override
    public final void inject(CongratsFragment congratsFragment) {
      injectCongratsFragment(congratsFragment);
    }

    private CongratsFragment injectCongratsFragment(CongratsFragment instance) {
      // The presenter itself is not scoped, so each call creates a new one that reuses the single
      // router. Each app-component value goes through checkNotNullFromComponent, which throws if
      // the accessor returns null instead of passing null into the constructor.
      BaseFragment_MembersInjector.injectPresenter(instance, new CongratsPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The base-fragment fields are set after the presenter, each from its own accessor call;
      // shared preferences is fetched again here rather than reusing the presenter's argument.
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
     * Defers the shared-preferences lookup on the app component until the router factory calls
     * get, instead of reading it when the component is created.
     */
    public static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
      public final AppComponent appComponent;

      public SharedPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public final SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences());
      }
    }
  }
}
