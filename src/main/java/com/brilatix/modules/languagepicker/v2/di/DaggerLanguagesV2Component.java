/*
 * Builds the dependency graph for one LanguagesV2Fragment on top of an AppComponent, following the
 * same shape as the V1 component. create validates both arguments and builds a
 * LanguagesV2ComponentImpl, which wraps the fragment and caches one router for it. Each inject
 * call builds a new LanguagesV2Presenter and writes it, along with the inherited base-fragment
 * dependencies, into the fragment. The presenter also receives a track repository, a default
 * coroutine scope and an app dispatcher from the app component.
 */
package com.brilatix.modules.languagepicker.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract;
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter;
import com.brilatix.modules.languagepicker.v2.router.LanguagesV2Router_Factory;
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerLanguagesV2Component {
  private DaggerLanguagesV2Component() {
  }

  public static LanguagesV2Component.Factory factory() {
    // Returns a fresh Factory on each call; the int parameter only selects the public constructor
    // and is not stored.
    return new Factory(0);
  }

  public static final class Factory implements LanguagesV2Component.Factory {
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public final LanguagesV2Component create(AppComponent appComponent,
        LanguagesV2Fragment languagesV2Fragment) {
      // Null for either argument throws NullPointerException before the component is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(languagesV2Fragment);
      return new LanguagesV2ComponentImpl(appComponent, languagesV2Fragment);
    }
  }

  public static final class LanguagesV2ComponentImpl implements LanguagesV2Component {
    public final AppComponent appComponent;

    public dagger.internal.Factory<LanguagesV2Fragment> languagesV2FragmentFactory;

    public Provider<LanguagesV2Contract.Router> routerProvider;

    public LanguagesV2ComponentImpl(AppComponent appComponent,
        LanguagesV2Fragment languagesV2FragmentParam) {

      this.appComponent = appComponent;


      // The wrapped fragment is returned on every get(), so the router always targets the fragment
      // passed to create.
      this.languagesV2FragmentFactory = InstanceFactory.create(languagesV2FragmentParam);
      // DoubleCheck makes the router lazy and reused: the first get() builds it, and later calls
      // return that same instance. The raw cast lets the concrete router factory act as a provider
      // of the contract Router type.
      this.routerProvider = DoubleCheck.provider((Provider) LanguagesV2Router_Factory.create(languagesV2FragmentFactory));
    }

    @Override
    public final void inject(LanguagesV2Fragment fragment) {
      injectLanguagesV2Fragment(fragment);
    }

    private LanguagesV2Presenter getLanguagesV2Presenter() {
      // Takes six constructor arguments, and each app-level one throws NullPointerException if
      // appComponent returns null. A new presenter is made per injection, while the router is
      // shared.
      return new LanguagesV2Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }

    private LanguagesV2Fragment injectLanguagesV2Fragment(LanguagesV2Fragment instance) {
      // The presenter is built before any field is written, so if building it throws, the instance
      // is left unchanged.
      BaseFragment_MembersInjector.injectPresenter(instance, getLanguagesV2Presenter());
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
