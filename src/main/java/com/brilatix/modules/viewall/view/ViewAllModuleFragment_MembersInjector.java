/*
 * Fills the injectable fields of a ViewAllModuleFragment from nine Providers. injectMembers()
 * first sets the eight fields inherited from the base fragment through
 * BaseFragment_MembersInjector. It then sets the fragment's own gecinaIconsProvider field through
 * injectGecinaIconsProvider(). Each call asks every provider for a value once, so injecting the
 * same fragment again overwrites all nine fields.
 */
package com.brilatix.modules.viewall.view;

import android.content.SharedPreferences;

import com.brilatix.core.modules.appboylistener.AppboyListener;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.services.GecinaIconsProvider;
import com.brilatix.core.utils.connectivity.ConnectionMonitor;
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewAllModuleFragment_MembersInjector implements MembersInjector<ViewAllModuleFragment> {
  /**
   * The providers stay uncalled until injectMembers() runs. A presenter provider that builds new
   * objects gives the fragment a new presenter on each injection.
   */
  public final Provider<ViewAllModulesPresenter> presenterProvider;

  public final Provider<ForceDarklyListener> darklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  public final Provider<GecinaIconsProvider> gecinaIconsProviderProvider;

  /**
   * Only stores the providers. No field on any fragment is touched until injectMembers() is
   * called.
   */
  public ViewAllModuleFragment_MembersInjector(Provider<ViewAllModulesPresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<GecinaIconsProvider> gecinaIconsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.darklyListenerProvider = darklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorProviderProvider = primaryColorProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.gecinaIconsProviderProvider = gecinaIconsProviderProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<ViewAllModuleFragment> create(
      Provider<ViewAllModulesPresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider, Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<GecinaIconsProvider> gecinaIconsProviderProvider) {
    return new ViewAllModuleFragment_MembersInjector(presenterProvider, darklyListenerProvider, appboyListenerProvider, primaryColorProviderProvider, sharedPreferencesProvider, fontsProviderProvider, colorsProviderProvider, connectionMonitorProvider, gecinaIconsProviderProvider);
  }

  @Override
  public void injectMembers(ViewAllModuleFragment instance) {
    // Base-class fields are written before the subclass field, in the same order the component's
    // own inject path uses. If a provider throws, the fragment is left partly injected, with the
    // earlier fields already set.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, darklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorProviderProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProviderProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProviderProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // Uses the static helper, which the component also calls directly without holding an injector
    // instance.
    injectGecinaIconsProvider(instance, gecinaIconsProviderProvider.get());
  }

  /**
   * The annotation names the target field by its full path. The helper assigns that field
   * directly, so it must be visible from this package, which is the fragment's own package.
   */
  @InjectedFieldSignature("com.brilatix.modules.viewall.view.ViewAllModuleFragment.gecinaIconsProvider")
  public static void injectGecinaIconsProvider(ViewAllModuleFragment instance,
      GecinaIconsProvider gecinaIconsProvider) {
    // Plain assignment with no null check, so a null value from the provider is stored as null.
    instance.gecinaIconsProvider = gecinaIconsProvider;
  }
}
