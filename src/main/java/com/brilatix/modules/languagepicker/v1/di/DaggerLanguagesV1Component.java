/*
 * Builds the dependency graph for one LanguagesV1Fragment on top of an AppComponent.
 * Factory.create validates both arguments and builds a LanguagesV1ComponentImpl, which wraps the
 * fragment and caches one router for it. Each inject call builds a fresh LanguagesV1Presenter from
 * that router plus app-level services, then writes it and the inherited base-fragment dependencies
 * into the fragment.
 */
package com.brilatix.modules.languagepicker.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract;
import com.brilatix.modules.languagepicker.v1.presenter.LanguagesV1Presenter;
import com.brilatix.modules.languagepicker.v1.router.LanguagesV1Router_Factory;
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerLanguagesV1Component {
  private DaggerLanguagesV1Component() {
  }

  public static LanguagesV1Component.Factory factory() {
    // Each call returns a new, stateless Factory; the int argument only selects the public
    // constructor and is not stored.
    return new Factory(0);
  }

  public static final class Factory implements LanguagesV1Component.Factory {
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public final LanguagesV1Component create(AppComponent appComponent,
        LanguagesV1Fragment languagesV1Fragment) {
      // Null for either argument throws NullPointerException before any component state exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(languagesV1Fragment);
      return new LanguagesV1ComponentImpl(appComponent, languagesV1Fragment);
    }
  }

  public static final class LanguagesV1ComponentImpl implements LanguagesV1Component {
    public final AppComponent appComponent;

    public dagger.internal.Factory<LanguagesV1Fragment> languagesV1FragmentFactory;

    public Provider<LanguagesV1Contract.Router> routerProvider;

    public LanguagesV1ComponentImpl(AppComponent appComponent,
        LanguagesV1Fragment languagesV1FragmentParam) {

      this.appComponent = appComponent;


      // The wrapper returns this same fragment on every get(), so the router is tied to the
      // fragment given at creation, not to the one later passed to inject.
      this.languagesV1FragmentFactory = InstanceFactory.create(languagesV1FragmentParam);
      // DoubleCheck builds the router on the first get() and returns that instance afterwards, so
      // all presenters from this component share one router. The raw cast lets the concrete router
      // factory serve as a provider of the contract Router type.
      this.routerProvider = DoubleCheck.provider((Provider) LanguagesV1Router_Factory.create(languagesV1FragmentFactory));
    }

    @Override
    public final void inject(LanguagesV1Fragment fragment) {
      injectLanguagesV1Fragment(fragment);
    }

    private LanguagesV1Presenter getLanguagesV1Presenter() {
      // A new presenter is built on each call; each app-level argument throws NullPointerException
      // if appComponent returns null for it.
      return new LanguagesV1Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()));
    }

    /**
     * The presenter is built and set before the other fields, and sharedPreferences is fetched
     * from appComponent again here, separately from the presenter's copy.
     */
    private LanguagesV1Fragment injectLanguagesV1Fragment(LanguagesV1Fragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getLanguagesV1Presenter());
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
