/*
 * Builds the dependency graph for the settings screen from the app-wide AppComponent and one
 * SettingsFragment. After create checks both arguments, the component wraps the fragment and pairs
 * it with a lazily read SalesforceListener provider. It caches the router built from the two. Each
 * inject call then constructs a new SettingsPresenter from AppComponent dependencies and the
 * cached router, and sets it together with the shared base fragment fields through
 * BaseFragment_MembersInjector.
 */
package com.brilatix.modules.settings.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.di.SalesforceListener;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.settings.contract.SettingsContract;
import com.brilatix.modules.settings.presenter.SettingsPresenter;
import com.brilatix.modules.settings.router.SettingsRouter_Factory;
import com.brilatix.modules.settings.view.SettingsFragment;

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
public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {
  }

  /**
   * Returns a new factory for {@link SettingsComponent}.
   */
  public static SettingsComponent.Factory factory() {
    return new SettingsComponentFactory();
  }

  public static final class SettingsComponentFactory implements SettingsComponent.Factory {
    private SettingsComponentFactory() {
    }

    @Override
    public SettingsComponent create(AppComponent appComponent, SettingsFragment fragment) {
      // Null arguments throw NullPointerException here, before the component exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SettingsComponentImpl(appComponent, fragment);
    }
  }

  public static final class SettingsComponentImpl implements SettingsComponent {
    public final AppComponent appComponent;

    /**
     * The fragment passed to create, wrapped as a provider; it is assigned inside initialize as a
     * side effect of building the router.
     */
    public dagger.internal.Factory<SettingsFragment> fragmentFactory;

    /**
     * Cached router: built on the first get() from the create-time fragment and the Salesforce
     * listener, then returned unchanged for each later inject.
     */
    public Provider<SettingsContract.Router> routerProvider;

    public SettingsComponentImpl(AppComponent appComponent,
        SettingsFragment settingsFragment) {

      this.appComponent = appComponent;
      initialize(appComponent, settingsFragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final SettingsFragment settingsFragment) {


      // The listener provider reads AppComponent only when the router is first built. Because
      // DoubleCheck caches that router, the listener is fetched once per component. The raw cast
      // widens the router factory to the contract Router type.
      routerProvider = DoubleCheck.provider((Provider) SettingsRouter_Factory.create(fragmentFactory = InstanceFactory.create(settingsFragment), new SalesforceListenerProvider(appComponent)));

    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * A fresh presenter is built per call, while the router is shared and still refers to the
     * create-time fragment even if another fragment is passed here. A null from any AppComponent
     * accessor throws.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, new SettingsPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.macManager()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.dallanexSdk()), Preconditions.checkNotNullFromComponent(appComponent.zalmeLiaSdk()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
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
     * Adapts the AppComponent listener accessor to Provider so the router factory can take it the
     * same way as the fragment. Each get() asks AppComponent again and throws if it returns null.
     */
    public static final class SalesforceListenerProvider implements Provider<SalesforceListener> {
      public final AppComponent appComponent;

      public SalesforceListenerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SalesforceListener get() {
        return Preconditions.checkNotNullFromComponent(appComponent.salesforceListener());
      }
    }
  }
}
