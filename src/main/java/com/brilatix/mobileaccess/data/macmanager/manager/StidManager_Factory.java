/*
 * Creates StidManager objects for Dagger from six Providers: a MACManager, SharedPreferences, a
 * local logger listener, a tracking repository, a coroutine scope and a dispatchers provider.
 * Unlike the HidManager and OpenpathManager factories, it takes no mobile access repository,
 * building UUID provider or contact-us listener. get() resolves the six providers in constructor
 * order and passes the values to newInstance, producing a new manager on each call.
 */
package com.brilatix.mobileaccess.data.macmanager.manager;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.TrackRepositoryV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StidManager_Factory implements Factory<StidManager> {
  // Resolved before anything else in get(), so a failure while building the MACManager stops the
  // other five dependencies from being requested.
  public final Provider<MACManager> macManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public StidManager_Factory(Provider<MACManager> macManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.macManagerProvider = macManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StidManager get() {
    // There is no caching here: two get() calls yield two StidManagers, each built from whatever
    // the providers return at that moment.
    return newInstance(macManagerProvider.get(), sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // create just stores the six providers; resolution waits for get().
  public static StidManager_Factory create(Provider<MACManager> macManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new StidManager_Factory(macManagerProvider, sharedPreferencesProvider, localLoggerListenerProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds a StidManager from ready-made dependencies, in the same six-parameter order used by
  // get() and the constructor.
  public static StidManager newInstance(MACManager macManager,
      SharedPreferences sharedPreferences, LocalLoggerListener localLoggerListener,
      TrackRepositoryV2 trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new StidManager(macManager, sharedPreferences, localLoggerListener, trackRepository, coroutineScope, dispatchersProvider);
  }
}
