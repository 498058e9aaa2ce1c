/*
 * Fills the injectable fields of a HomeFragment after it has been constructed. The constructor
 * only stores one provider per dependency, and injectMembers then pulls a value from each and
 * writes it into the fragment. The eight fields inherited from the base fragment are set through
 * BaseFragment_MembersInjector, and the icons provider field declared on HomeFragment is set
 * through this class's own static helper. Nothing is cached here, so every injectMembers call asks
 * each provider again.
 */
package com.brilatix.modules.home.view;

import android.content.SharedPreferences;

import com.brilatix.core.modules.appboylistener.AppboyListener;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.services.GecinaIconsProvider;
import com.brilatix.core.utils.connectivity.ConnectionMonitor;
import com.brilatix.modules.home.presenter.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Supplies the presenter written into the inherited presenter field; whether repeated injections
   * share one presenter depends entirely on the provider passed in.
   */
  public final Provider<HomePresenter> presenterProvider;

  public final Provider<ForceDarklyListener> darklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  public final Provider<GecinaIconsProvider> gecinaIconsProviderProvider;

  /**
   * Holds the providers unresolved, so building the injector makes no provider calls and creates
   * no dependency until injectMembers runs.
   */
  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider, Provider<ColorsProvider> colorsProviderProvider,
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
   * Equivalent to the constructor, but callers of create see only the MembersInjector interface.
   */
  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider, Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<GecinaIconsProvider> gecinaIconsProviderProvider) {
    return new HomeFragment_MembersInjector(presenterProvider, darklyListenerProvider, appboyListenerProvider, primaryColorProviderProvider, sharedPreferencesProvider, fontsProviderProvider, colorsProviderProvider, connectionMonitorProvider, gecinaIconsProviderProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, darklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorProviderProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProviderProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProviderProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // This is the only field HomeFragment declares itself rather than inheriting, so it is written
    // here instead of through the base injector.
    injectGecinaIconsProvider(instance, gecinaIconsProviderProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package; the annotation
   * records the fully qualified name of the field being written.
   */
  @InjectedFieldSignature("com.brilatix.modules.home.view.HomeFragment.gecinaIconsProvider")
  public static void injectGecinaIconsProvider(HomeFragment instance,
      GecinaIconsProvider gecinaIconsProvider) {
    instance.gecinaIconsProvider = gecinaIconsProvider;
  }
}
