/*
 * Fills the injectable fields of a MobileAccessSwitchFragment that already exists, since this
 * injector does not construct the fragment. It holds one provider per dependency, and
 * injectMembers asks each provider for a value and writes it into the fragment. Eight of the nine
 * values are passed to the static inject methods of BaseFragment_MembersInjector. Only the
 * track-event listener is written by this class, into a field named by its own signature
 * annotation. create is the static entry point and takes the nine providers in the same order as
 * the constructor.
 */
package com.brilatix.mobileaccess.modules._switch.view;

import android.content.SharedPreferences;

import com.brilatix.core.di.TrackEventListener;
import com.brilatix.core.modules.appboylistener.AppboyListener;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.utils.connectivity.ConnectionMonitor;
import com.brilatix.mobileaccess.modules._switch.presenter.MobileAccessSwitchPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileAccessSwitchFragment_MembersInjector implements MembersInjector<MobileAccessSwitchFragment> {
  public final Provider<MobileAccessSwitchPresenter> presenterProvider;

  public final Provider<ForceDarklyListener> darklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  public final Provider<TrackEventListener> trackEventListenerProvider;

  // Every provider type differs, so passing them in the wrong order does not compile; create
  // forwards them in exactly this order.
  public MobileAccessSwitchFragment_MembersInjector(
      Provider<MobileAccessSwitchPresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<TrackEventListener> trackEventListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.darklyListenerProvider = darklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorProviderProvider = primaryColorProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.trackEventListenerProvider = trackEventListenerProvider;
  }

  public static MembersInjector<MobileAccessSwitchFragment> create(
      Provider<MobileAccessSwitchPresenter> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<TrackEventListener> trackEventListenerProvider) {
    return new MobileAccessSwitchFragment_MembersInjector(presenterProvider, darklyListenerProvider, appboyListenerProvider, primaryColorProviderProvider, sharedPreferencesProvider, fontsProviderProvider, colorsProviderProvider, connectionMonitorProvider, trackEventListenerProvider);
  }

  @Override
  public void injectMembers(MobileAccessSwitchFragment instance) {
    // Each provider's get is called once per injection, so the fragment receives new or shared
    // instances according to that provider's scope. A provider that throws stops injection
    // partway, leaving the fields that follow unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, darklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorProviderProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProviderProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProviderProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // The track-event listener goes last and uses this class's own setter, because its field
    // belongs to MobileAccessSwitchFragment itself, as the signature annotation below records.
    injectTrackEventListener(instance, trackEventListenerProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. Being public and static,
  // the setter can be called on its own without an injector instance.
  @InjectedFieldSignature("com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment.trackEventListener")
  public static void injectTrackEventListener(MobileAccessSwitchFragment instance,
      TrackEventListener trackEventListener) {
    // A plain assignment requires the field to be visible from this package, so making it private
    // would break this setter.
    instance.trackEventListener = trackEventListener;
  }
}
