/*
 * Dagger factory for StopPresenter, which needs the shuttle and track repositories, localized
 * strings, a coroutine scope and a dispatchers provider. create stores the five providers. get
 * reads one value from each and passes them to newInstance, which calls the constructor in that
 * fixed order. Unlike the routes presenter factory, it injects no router.
 */
package com.brilatix.modules.shuttle.stop.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.services.ShuttleRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The presenter is unscoped, so nothing is cached. The qualifier list names the annotations Dagger
 * recorded on the injected dependencies.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
  "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class StopPresenter_Factory implements Factory<StopPresenter> {
  // Each field keeps a provider, not a value, so the binding decides whether repeated get calls
  // share instances.
  public final Provider<ShuttleRepository> shuttleRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public StopPresenter_Factory(Provider<ShuttleRepository> shuttleRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.shuttleRepositoryProvider = shuttleRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StopPresenter get() {
    // Every call builds a new presenter. DaggerStopComponent does not use this factory; it calls
    // the presenter constructor itself with values from AppComponent.
    return newInstance(shuttleRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static StopPresenter_Factory create(
      Provider<ShuttleRepository> shuttleRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new StopPresenter_Factory(shuttleRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Static, so code holding resolved dependencies can build a presenter without first making a
  // factory.
  public static StopPresenter newInstance(ShuttleRepository shuttleRepository,
      LocalizedStringsProvider localizedStrings, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchers) {
    return new StopPresenter(shuttleRepository, localizedStrings, trackRepository, coroutineScope, dispatchers);
  }
}
