/*
 * Fills the injectable fields of a SplashFragment that already exists. Ten providers are stored at
 * construction, and injectMembers asks each one for a value exactly once. Eight of those values go
 * through BaseFragment_MembersInjector's static setters. The other two, a coroutine scope and a
 * dispatchers provider, are written straight into SplashFragment fields by the two static helpers
 * here. The qualifier metadata names the annotations that tell those two bindings apart from
 * unqualified ones of the same types.
 */
package com.brilatix.modules.splash.view;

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
import com.brilatix.modules.splash.presenter.SplashPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * These two names match the qualifier annotations on injectDefaultCoroutinesScope and
 * injectDefaultDispatchersProvider, the only qualified targets in this injector.
 */
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  public final Provider<SplashPresenter> presenterProvider;

  public final Provider<ForceDarklyListener> darklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<ColorsProvider> colorsProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  // This must be the binding tagged with the DefaultCoroutineScope qualifier; a plain
  // CoroutineScope binding would not satisfy it.
  public final Provider<CoroutineScope> defaultCoroutineScopeProvider;

  public final Provider<DispatchersProvider> defaultDispatchersProvider;

  public SplashFragment_MembersInjector(Provider<SplashPresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> defaultCoroutineScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProvider) {
    this.presenterProvider = presenterProvider;
    this.darklyListenerProvider = darklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProvider = fontsProvider;
    this.colorsProvider = colorsProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.defaultCoroutineScopeProvider = defaultCoroutineScopeProvider;
    this.defaultDispatchersProvider = defaultDispatchersProvider;
  }

  // Arguments go to the constructor by position. Every parameter here has a different Provider
  // type, so swapping two of them fails to compile rather than mixing up values.
  public static MembersInjector<SplashFragment> create(Provider<SplashPresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> defaultCoroutineScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProvider) {
    return new SplashFragment_MembersInjector(presenterProvider, darklyListenerProvider, appboyListenerProvider, primaryColorProvider, sharedPreferencesProvider, fontsProvider, colorsProvider, connectionMonitorProvider, defaultCoroutineScopeProvider, defaultDispatchersProvider);
  }

  // This only assigns fields and never constructs the fragment. Each call pulls a value from every
  // provider again, so a provider that creates new objects yields fresh ones for each fragment
  // injected.
  @Override
  public void injectMembers(SplashFragment instance) {
    // These first eight targets belong to the base fragment injection, so they go through
    // BaseFragment_MembersInjector rather than being written here.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, darklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // The last two fields are declared on SplashFragment itself, so this class sets them through
    // its own helpers.
    injectDefaultCoroutinesScope(instance, defaultCoroutineScopeProvider.get());
    injectDefaultDispatchersProvider(instance, defaultDispatchersProvider.get());
  }

  // This writes the field directly, so the field must be reachable from this package. The
  // annotation records which field is written, so the names must stay in step.
  @InjectedFieldSignature("com.brilatix.modules.splash.view.SplashFragment.defaultCoroutinesScope")
  @DefaultCoroutineScope
  public static void injectDefaultCoroutinesScope(SplashFragment instance,
      CoroutineScope defaultCoroutinesScope) {
    // There is no null check, so a null from the provider is stored as it is.
    instance.defaultCoroutinesScope = defaultCoroutinesScope;
  }

  @InjectedFieldSignature("com.brilatix.modules.splash.view.SplashFragment.defaultDispatchersProvider")
  @DefaultDispatchersProvider
  public static void injectDefaultDispatchersProvider(SplashFragment instance,
      DispatchersProvider defaultDispatchersProvider) {
    instance.defaultDispatchersProvider = defaultDispatchersProvider;
  }
}
