/*
 * Creates TrackEventListenerImpl objects for injection from a track repository, shared
 * preferences, a coroutine scope and a dispatchers provider. The providers are stored at
 * construction or through create. get() resolves all four and passes them to newInstance, which
 * builds a new listener on every call.
 */
package com.brilatix.app.di.info;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The factory has no scope, so nothing is cached. The qualifier list records the two qualified
 * bindings among the inputs, and those bindings determine what reaches the listener.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class TrackEventListenerImpl_Factory implements Factory<TrackEventListenerImpl> {
  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  public TrackEventListenerImpl_Factory(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Stores the providers only; the repository and the other inputs are not resolved until get().
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public TrackEventListenerImpl get() {
    // Resolution order is repository, preferences, scope, dispatchers, matching newInstance. Each
    // call resolves every provider again.
    return newInstance(trackRepositoryProvider.get(), sharedPreferencesProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  public static TrackEventListenerImpl_Factory create(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Returns a new factory around the given providers, in constructor order.
    return new TrackEventListenerImpl_Factory(trackRepositoryProvider, sharedPreferencesProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Direct construction from resolved values, bypassing the providers.
  public static TrackEventListenerImpl newInstance(TrackRepository trackRepository,
      SharedPreferences sharedPreferences, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new TrackEventListenerImpl(trackRepository, sharedPreferences, coroutineScope, dispatchersProvider);
  }
}
