/*
 * Fills the injectable fields of a CombinedWebViewFragment from ten providers. injectMembers reads
 * each provider once per call and writes the values in a fixed order. First come the eight fields
 * set through BaseFragment_MembersInjector, with the presenter first. Then come the fragment's own
 * coroutine scope and dispatchers, set through the two static methods here. Those static methods
 * are public, so DaggerCombinedWebViewComponent can set the two fields without building this
 * injector.
 */
package com.brilatix.modules.webview.combined.view;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope;
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.modules.appboylistener.AppboyListener;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.utils.connectivity.ConnectionMonitor;
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * QualifierMetadata names the two qualifiers on the coroutine-related fields, matching the
 * annotations on the two static inject methods below.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CombinedWebViewFragment_MembersInjector implements MembersInjector<CombinedWebViewFragment> {
  // Read on every injectMembers call, so an unscoped provider gives each injection a new
  // presenter.
  public final Provider<CombinedWebViewPresenter> presenterProvider;

  public final Provider<ForceDarklyListener> forceDarklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  // This provider and the next feed the only two fields that this class assigns directly.
  public final Provider<CoroutineScope> defaultCoroutineScopeProvider;

  public final Provider<DispatchersProvider> defaultDispatchersProvider;

  public CombinedWebViewFragment_MembersInjector(
      Provider<CombinedWebViewPresenter> presenterProvider,
      Provider<ForceDarklyListener> forceDarklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> defaultCoroutineScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProvider) {
    this.presenterProvider = presenterProvider;
    this.forceDarklyListenerProvider = forceDarklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorProviderProvider = primaryColorProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.defaultCoroutineScopeProvider = defaultCoroutineScopeProvider;
    this.defaultDispatchersProvider = defaultDispatchersProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on injectMembers. No
  // provider is resolved until injectMembers runs.
  public static MembersInjector<CombinedWebViewFragment> create(
      Provider<CombinedWebViewPresenter> presenterProvider,
      Provider<ForceDarklyListener> forceDarklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> defaultCoroutineScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProvider) {
    return new CombinedWebViewFragment_MembersInjector(presenterProvider, forceDarklyListenerProvider, appboyListenerProvider, primaryColorProviderProvider, sharedPreferencesProvider, fontsProviderProvider, colorsProviderProvider, connectionMonitorProvider, defaultCoroutineScopeProvider, defaultDispatchersProvider);
  }

  @Override
  public void injectMembers(CombinedWebViewFragment instance) {
    // The presenter is set before any listener or provider field. A failing provider stops
    // injection partway and leaves the later fields unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, forceDarklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorProviderProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProviderProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProviderProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // The fragment's own fields come last, after every inherited field is in place.
    injectDefaultCoroutinesScope(instance, defaultCoroutineScopeProvider.get());
    injectDefaultDispatchersProvider(instance, defaultDispatchersProvider.get());
  }

  // InjectedFieldSignature records the target field by its fully qualified name, and the
  // DefaultCoroutineScope annotation marks which qualified scope belongs in it.
  @InjectedFieldSignature("com.brilatix.modules.webview.combined.view.CombinedWebViewFragment.defaultCoroutinesScope")
  @DefaultCoroutineScope
  public static void injectDefaultCoroutinesScope(CombinedWebViewFragment instance,
      CoroutineScope defaultCoroutinesScope) {
    // Direct field assignment means defaultCoroutinesScope cannot be private in
    // CombinedWebViewFragment. No null check is made here.
    instance.defaultCoroutinesScope = defaultCoroutinesScope;
  }

  @InjectedFieldSignature("com.brilatix.modules.webview.combined.view.CombinedWebViewFragment.defaultDispatchersProvider")
  @DefaultDispatchersProvider
  public static void injectDefaultDispatchersProvider(CombinedWebViewFragment instance,
      DispatchersProvider defaultDispatchersProvider) {
    // Overwrites any earlier value, so calling this twice keeps only the last dispatchers
    // provider.
    instance.defaultDispatchersProvider = defaultDispatchersProvider;
  }
}
