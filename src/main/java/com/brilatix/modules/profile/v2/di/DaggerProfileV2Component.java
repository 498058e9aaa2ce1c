/*
 * Builds the dependency graph for the profile screen from the app-wide AppComponent and one
 * ProfileV2Fragment. factory() returns a creator that checks both arguments and makes a component
 * tied to them. The component wraps the fragment in a provider, feeds it to the router factory and
 * caches the resulting router. Calling inject on a fragment then builds a fresh ProfileV2Presenter
 * from AppComponent dependencies plus the cached router. It sets that presenter and the base
 * fragment fields through BaseFragment_MembersInjector.
 */
package com.brilatix.modules.profile.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract;
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter;
import com.brilatix.modules.profile.v2.router.ProfileV2Router_Factory;
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment;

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
public final class DaggerProfileV2Component {
  private DaggerProfileV2Component() {
  }

  /**
   * Returns a new factory for {@link ProfileV2Component}.
   */
  public static ProfileV2Component.Factory factory() {
    return new ProfileV2ComponentFactory();
  }

  public static final class ProfileV2ComponentFactory implements ProfileV2Component.Factory {
    private ProfileV2ComponentFactory() {
    }

    @Override
    public ProfileV2Component create(AppComponent appComponent, ProfileV2Fragment fragment) {
      // Both checks throw NullPointerException before any state is built, so a component never
      // holds a null parent or fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ProfileV2ComponentImpl(appComponent, fragment);
    }
  }

  public static final class ProfileV2ComponentImpl implements ProfileV2Component {
    public final AppComponent appComponent;

    /**
     * Holds the fragment given to create, wrapped so the router factory can read it; it is
     * assigned inside initialize.
     */
    public dagger.internal.Factory<ProfileV2Fragment> fragmentFactory;

    /**
     * Caches the router: the first get() builds it from the create-time fragment, and later calls,
     * including every inject, return that same instance.
     */
    public Provider<ProfileV2Contract.Router> routerProvider;

    public ProfileV2ComponentImpl(AppComponent appComponent, ProfileV2Fragment profileV2Fragment) {

      this.appComponent = appComponent;
      initialize(appComponent, profileV2Fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final ProfileV2Fragment profileV2Fragment) {


      // The raw Provider cast lets the router factory, typed for ProfileV2Router, stand in for a
      // provider of the contract Router interface.
      routerProvider = DoubleCheck.provider((Provider) ProfileV2Router_Factory.create(fragmentFactory = InstanceFactory.create(profileV2Fragment)));

    }

    @Override
    public void inject(ProfileV2Fragment profileV2Fragment) {
      injectProfileV2Fragment(profileV2Fragment);
    }

    /**
     * Each call builds a new presenter, so injecting twice replaces the earlier presenter while
     * the router stays shared. The router still points to the create-time fragment even if a
     * different fragment is passed here. checkNotNullFromComponent throws if AppComponent returns
     * null for any dependency.
     */
    private ProfileV2Fragment injectProfileV2Fragment(ProfileV2Fragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, new ProfileV2Presenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.companiesRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.macManager()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.paymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.welteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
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
