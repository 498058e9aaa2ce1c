/*
 * Sets dependencies on a DallanexCardFragment that already exists, by assigning fields rather than
 * by construction. create captures the providers, and injectMembers resolves each one and writes
 * the result into the fragment. The static setters also work on their own when the values are
 * already at hand.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.view;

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
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Injects a DallanexCardFragment in two layers. Eight fields inherited from the base fragment go
 * through BaseFragment_MembersInjector, and two declared on this fragment are set locally.
 */
@DaggerGenerated
public final class DallanexCardFragment_MembersInjector implements MembersInjector<DallanexCardFragment> {
  /**
   * This value is resolved first in injectMembers and written through
   * BaseFragment_MembersInjector.injectPresenter, not through a setter on this class.
   */
  public final Provider<DallanexCardPresenter> presenterProvider;

  public final Provider<ForceDarklyListener> darklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<ColorsProvider> colorsProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  /**
   * Feeds the fragment's own defaultCoroutinesScope field. The qualifier on
   * injectDefaultCoroutinesScope selects which CoroutineScope binding this provider should be
   * wired to.
   */
  public final Provider<CoroutineScope> coroutinesScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Only stores the providers and resolves nothing until injectMembers runs. The fields are final
   * and the target fragment is passed per call, so one injector can serve many fragment instances.
   */
  public DallanexCardFragment_MembersInjector(Provider<DallanexCardPresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> coroutinesScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.presenterProvider = presenterProvider;
    this.darklyListenerProvider = darklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProvider = fontsProvider;
    this.colorsProvider = colorsProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.coroutinesScopeProvider = coroutinesScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on the public provider fields.
   */
  public static MembersInjector<DallanexCardFragment> create(
      Provider<DallanexCardPresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> coroutinesScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new DallanexCardFragment_MembersInjector(presenterProvider, darklyListenerProvider, appboyListenerProvider, primaryColorProvider, sharedPreferencesProvider, fontsProvider, colorsProvider, connectionMonitorProvider, coroutinesScopeProvider, dispatchersProvider);
  }

  @Override
  public void injectMembers(DallanexCardFragment instance) {
    // Each provider is called once per injectMembers call, in this fixed order. If a provider
    // throws, the fragment is left partly injected, with the earlier fields already set and the
    // later ones untouched.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, darklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // These two fields are declared on DallanexCardFragment itself, so they use the local setters
    // below instead of the base injector.
    injectDefaultCoroutinesScope(instance, coroutinesScopeProvider.get());
    injectDefaultDispatchersProvider(instance, dispatchersProvider.get());
  }

  @DefaultCoroutineScope
  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment.defaultCoroutinesScope")
  public static void injectDefaultCoroutinesScope(DallanexCardFragment instance,
      CoroutineScope defaultCoroutinesScope) {
    instance.defaultCoroutinesScope = defaultCoroutinesScope;
  }

  /**
   * Same pattern as the scope setter: a plain assignment with no null check, so passing null
   * leaves the field null.
   */
  @DefaultDispatchersProvider
  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment.defaultDispatchersProvider")
  public static void injectDefaultDispatchersProvider(DallanexCardFragment instance,
      DispatchersProvider defaultDispatchersProvider) {
    instance.defaultDispatchersProvider = defaultDispatchersProvider;
  }
}
