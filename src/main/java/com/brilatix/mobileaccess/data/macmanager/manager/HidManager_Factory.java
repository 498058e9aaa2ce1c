/*
 * Creates HidManager objects for Dagger from nine dependencies: a MACManager, the mobile access
 * repository, the default building UUID provider, the contact-us flow listener, SharedPreferences,
 * a local logger listener, a tracking repository, a coroutine scope and a dispatchers provider.
 * Each get() resolves every Provider in that fixed order and hands the values to newInstance,
 * which calls the HidManager constructor. The factory keeps no state beyond the providers and
 * caches nothing, so two get() calls give two managers.
 */
package com.brilatix.mobileaccess.data.macmanager.manager;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.ContactUsFlowListener;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.TrackRepositoryV2;
import com.brilatix.mobileaccess.services.MobileAccessRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HidManager_Factory implements Factory<HidManager> {
  // Source of the MACManager handed to each new HidManager. Whether every manager gets the same
  // instance depends on how the graph scopes this provider.
  public final Provider<MACManager> macManagerProvider;

  public final Provider<MobileAccessRepository> mobileAccessRepositoryProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider;

  public final Provider<ContactUsFlowListener> contactUsFlowListenerProvider;

  // SharedPreferences arrive through a Provider like every other dependency, so the preferences
  // file is chosen by the binding, not by this factory.
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryProvider;

  // The scope and dispatchers are supplied by the graph rather than built here, and the factory
  // passes them on unchanged.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public HidManager_Factory(Provider<MACManager> macManagerProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<ContactUsFlowListener> contactUsFlowListenerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.macManagerProvider = macManagerProvider;
    this.mobileAccessRepositoryProvider = mobileAccessRepositoryProvider;
    this.defaultBuildingUuidProvider = defaultBuildingUuidProvider;
    this.contactUsFlowListenerProvider = contactUsFlowListenerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HidManager get() {
    // Providers are invoked left to right, so if one throws, the later ones are never asked and no
    // HidManager is built.
    return newInstance(macManagerProvider.get(), mobileAccessRepositoryProvider.get(), defaultBuildingUuidProvider.get(), contactUsFlowListenerProvider.get(), sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // create only wraps the nine providers. Nothing is resolved until get() runs, so building the
  // factory has no effect on the dependencies.
  public static HidManager_Factory create(Provider<MACManager> macManagerProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<ContactUsFlowListener> contactUsFlowListenerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new HidManager_Factory(macManagerProvider, mobileAccessRepositoryProvider, defaultBuildingUuidProvider, contactUsFlowListenerProvider, sharedPreferencesProvider, localLoggerListenerProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Lets callers that already hold all nine dependencies build a HidManager without Providers; the
  // arguments go to the constructor in the same order.
  public static HidManager newInstance(MACManager macManager,
      MobileAccessRepository mobileAccessRepository,
      DefaultBuildingUuidProvider defaultBuildingUuidProvider,
      ContactUsFlowListener contactUsFlowListener, SharedPreferences sharedPreferences,
      LocalLoggerListener localLoggerListener, TrackRepositoryV2 trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new HidManager(macManager, mobileAccessRepository, defaultBuildingUuidProvider, contactUsFlowListener, sharedPreferences, localLoggerListener, trackRepository, coroutineScope, dispatchersProvider);
  }
}
