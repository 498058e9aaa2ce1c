/*
 * Builds a CardPresenter from twelve dependencies, each held as a javax.inject Provider so that
 * nothing is resolved until a presenter is requested. The providers are fixed when the factory is
 * built, through either the constructor or the static create method. get pulls one value from
 * every provider and passes them to newInstance, which calls the CardPresenter constructor.
 * newInstance can also be called on its own with values already in hand, skipping the providers.
 * The factory keeps no other state, so one factory can serve many requests, and each get call
 * produces a fresh CardPresenter.
 */
package com.brilatix.mobileaccess.modules.card.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager;
import com.brilatix.mobileaccess.services.MobileAccessRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardPresenter_Factory implements Factory<CardPresenter> {
  // The providers are public and final: all twelve are read on every get call and are never
  // replaced after construction.
  public final Provider<MACManager> macManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MobileAccessRepository> mobileAccessRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider;

  public final Provider<LocationManager> locationManagerProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProviderProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryV2Provider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  // Only stores the providers and calls none of them, so building the factory does not resolve any
  // dependency.
  public CardPresenter_Factory(Provider<MACManager> macManagerProvider, Provider<Context> contextProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider, Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider,
      Provider<LocationManager> locationManagerProvider, Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProviderProvider, Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.macManagerProvider = macManagerProvider;
    this.contextProvider = contextProvider;
    this.mobileAccessRepositoryProvider = mobileAccessRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProviderProvider = localizedStringsProviderProvider;
    this.defaultBuildingUuidProviderProvider = defaultBuildingUuidProviderProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.defaultModuleCustomizationsProviderProvider = defaultModuleCustomizationsProviderProvider;
    this.trackRepositoryV2Provider = trackRepositoryV2Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public CardPresenter get() {
    // Java evaluates arguments left to right, so macManagerProvider is queried first and
    // dispatchersProviderProvider last. If any provider throws, the ones after it are not queried
    // and no presenter is created. Whether the twelve values are new or shared objects depends on
    // each provider's own binding, not on this method.
    return newInstance(macManagerProvider.get(), contextProvider.get(), mobileAccessRepositoryProvider.get(), sharedPreferencesProvider.get(), localizedStringsProviderProvider.get(), defaultBuildingUuidProviderProvider.get(), locationManagerProvider.get(), localLoggerListenerProvider.get(), defaultModuleCustomizationsProviderProvider.get(), trackRepositoryV2Provider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  // Returns a new factory on every call and neither caches nor checks the providers, so a null
  // provider only shows up as a NullPointerException when get is later called.
  public static CardPresenter_Factory create(Provider<MACManager> macManagerProvider, Provider<Context> contextProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider, Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider,
      Provider<LocationManager> locationManagerProvider, Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProviderProvider, Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new CardPresenter_Factory(macManagerProvider, contextProvider, mobileAccessRepositoryProvider, sharedPreferencesProvider, localizedStringsProviderProvider, defaultBuildingUuidProviderProvider, locationManagerProvider, localLoggerListenerProvider, defaultModuleCustomizationsProviderProvider, trackRepositoryV2Provider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Passes its arguments unchanged and in the same order to the CardPresenter constructor, with no
  // checks of its own, so null handling is whatever that constructor does. Because get delegates
  // here, this is the single place where the presenter is constructed.
  public static CardPresenter newInstance(MACManager macManager, Context context,
      MobileAccessRepository mobileAccessRepository, SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider,
      DefaultBuildingUuidProvider defaultBuildingUuidProvider, LocationManager locationManager, LocalLoggerListener localLoggerListener,
      DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider, TrackRepositoryV2 trackRepositoryV2, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new CardPresenter(macManager, context, mobileAccessRepository, sharedPreferences, localizedStringsProvider, defaultBuildingUuidProvider, locationManager, localLoggerListener, defaultModuleCustomizationsProvider, trackRepositoryV2, coroutineScope, dispatchersProvider);
  }
}
