/*
 * Wires the open source licenses screen for one OpenSourceLicensesFragment. factory() hands out a
 * Factory whose create checks both arguments and builds a component that keeps the app component
 * and the fragment. The constructor's initialize step sets up a fragment provider and a cached
 * router before inject can run, because inject builds a new presenter from that router plus
 * app-level services, then fills the fragment's base fields from the app component.
 */
package com.brilatix.modules.opensourcelicenses.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract;
import com.brilatix.modules.opensourcelicenses.presenter.OpenSourceLicensesPresenter;
import com.brilatix.modules.opensourcelicenses.router.OpenSourceLicensesRouter_Factory;
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment;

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
public final class DaggerOpenSourceLicensesComponent {
  // Private so callers reach a component only through factory().
  private DaggerOpenSourceLicensesComponent() {
  }

  public static OpenSourceLicensesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements OpenSourceLicensesComponent.Factory {
    @Override
    public final OpenSourceLicensesComponent create(AppComponent appComponent,
        OpenSourceLicensesFragment fragment) {
      // Rejects a null argument here, before any provider is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new OpenSourceLicensesComponentImpl(appComponent, fragment);
    }
  }

  public static final class OpenSourceLicensesComponentImpl implements OpenSourceLicensesComponent {
    /**
     * Wrapped in DoubleCheck, so one router is built on first use and reused by every presenter
     * this component instance creates.
     */
    public Provider<OpenSourceLicensesContract.Router> routerProvider;

    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentProvider;

    public OpenSourceLicensesComponentImpl(AppComponent appComponentParam,
        OpenSourceLicensesFragment fragmentParam) {

      this.appComponent = appComponentParam;
      // Must run in the constructor: inject reads routerProvider, which stays null until this call
      // sets it.
      initialize(appComponentParam, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final OpenSourceLicensesFragment fragmentParam) {
      // Wraps the fragment given to create, so the router is built from that fragment, not from
      // the instance later passed to inject.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.routerProvider = DoubleCheck.provider((Provider) OpenSourceLicensesRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(OpenSourceLicensesFragment fragment) {
      injectOpenSourceLicensesFragment(fragment);
    }

    private OpenSourceLicensesFragment injectOpenSourceLicensesFragment(
        OpenSourceLicensesFragment instance) {
      // A new presenter is built on each inject call because it is not cached, though all of them
      // share the single router.
      BaseFragment_MembersInjector.injectPresenter(instance, getOpenSourceLicensesPresenter());
      // Each app-level dependency passes through checkNotNullFromComponent, which throws a
      // NullPointerException if the app component returns null, so the fragment never receives a
      // null from it.
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }

    private OpenSourceLicensesPresenter getOpenSourceLicensesPresenter() {
      return new OpenSourceLicensesPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.openSourceLicensesRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }
  }
}
