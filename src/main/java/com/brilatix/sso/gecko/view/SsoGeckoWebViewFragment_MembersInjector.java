/*
 * Fills the injectable fields of an existing SsoGeckoWebViewFragment. The nine providers are
 * stored at construction, and injectMembers later fetches one value from each of them. Eight of
 * those values are written through the base fragment's injector helpers. The last one, the Gecko
 * prompt handler, is written through this class's own static setter. The fragment is passed in
 * already constructed, so these values are present only after injectMembers has run on it.
 */
package com.brilatix.sso.gecko.view;

import android.content.SharedPreferences;

import com.brilatix.core.modules.appboylistener.AppboyListener;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.utils.connectivity.ConnectionMonitor;
import com.brilatix.sso.gecko.presenter.SsoGeckoWebViewPresenter;
import com.brilatix.sso.gecko.view.prompt.GeckoPromptHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SsoGeckoWebViewFragment_MembersInjector implements MembersInjector<SsoGeckoWebViewFragment> {
  /**
   * Supplies the value for the base fragment's presenter slot, which for this fragment is the SSO
   * Gecko presenter specifically.
   */
  public final Provider<SsoGeckoWebViewPresenter> presenterProvider;

  public final Provider<ForceDarklyListener> forceDarklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  public final Provider<GeckoPromptHandler> geckoPromptHandlerProvider;

  public SsoGeckoWebViewFragment_MembersInjector(
      Provider<SsoGeckoWebViewPresenter> presenterProvider,
      Provider<ForceDarklyListener> forceDarklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<GeckoPromptHandler> geckoPromptHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.forceDarklyListenerProvider = forceDarklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorProviderProvider = primaryColorProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.geckoPromptHandlerProvider = geckoPromptHandlerProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers depend on the interface. It
   * stores the providers in the same order as the constructor.
   */
  public static MembersInjector<SsoGeckoWebViewFragment> create(
      Provider<SsoGeckoWebViewPresenter> presenterProvider,
      Provider<ForceDarklyListener> forceDarklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<GeckoPromptHandler> geckoPromptHandlerProvider) {
    return new SsoGeckoWebViewFragment_MembersInjector(presenterProvider, forceDarklyListenerProvider, appboyListenerProvider, primaryColorProviderProvider, sharedPreferencesProvider, fontsProviderProvider, colorsProviderProvider, connectionMonitorProvider, geckoPromptHandlerProvider);
  }

  @Override
  public void injectMembers(SsoGeckoWebViewFragment instance) {
    // Base class fields are written first through the BaseFragment_MembersInjector helpers, then
    // the one field declared on this fragment. Each line calls its provider's get() once, so every
    // injection draws from the providers anew and in exactly this order.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, forceDarklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorProviderProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProviderProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProviderProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // The prompt handler is the only field this fragment adds, so it is set by the local helper
    // instead of a base class one.
    injectGeckoPromptHandler(instance, geckoPromptHandlerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, tying the setter to
   * SsoGeckoWebViewFragment.geckoPromptHandler.
   */
  @InjectedFieldSignature("com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment.geckoPromptHandler")
  public static void injectGeckoPromptHandler(SsoGeckoWebViewFragment instance,
      GeckoPromptHandler geckoPromptHandler) {
    // This is a direct field write from another class, so the field cannot be private for this
    // line to compile. The static form lets other injectors reuse the setter the same way this
    // class reuses the base fragment helpers.
    instance.geckoPromptHandler = geckoPromptHandler;
  }
}
