/*
 * Creates MACManager objects for Dagger from nine Providers: an Android Context and Application,
 * SharedPreferences, a StidRepository, a local logger listener, an OPItemsCache, a tracking
 * repository, a coroutine scope and a dispatchers provider. get() resolves them in that order and
 * passes the values to newInstance, which calls the MACManager constructor. The HidManager,
 * OpenpathManager and StidManager factories each take a Provider of MACManager, while this one
 * takes none of them. A MACManager can therefore be built before any of those managers.
 */
package com.brilatix.mobileaccess.data.macmanager.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.TrackRepositoryV2;
import com.norvevik.openpathcontroller.OPItemsCache;
import com.ixtarex.stidcontroller.services.StidRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MACManager_Factory implements Factory<MACManager> {
  // Context and Application are requested separately; whether they resolve to the same object
  // depends on the graph bindings, not on this factory.
  public final Provider<Context> contextProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  // The StidRepository and the OPItemsCache are only forwarded to the constructor; this factory
  // calls no methods on them.
  public final Provider<StidRepository> stidRepositoryProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<OPItemsCache> opItemsCacheProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryProvider;

  // The coroutine scope and dispatchers are forwarded as given, so their choice rests with the
  // graph's bindings.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public MACManager_Factory(Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StidRepository> stidRepositoryProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<OPItemsCache> opItemsCacheProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.stidRepositoryProvider = stidRepositoryProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.opItemsCacheProvider = opItemsCacheProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MACManager get() {
    // Every call builds a new MACManager. If an upstream provider throws, the providers after it
    // in the list are not called.
    return newInstance(contextProvider.get(), applicationProvider.get(), sharedPreferencesProvider.get(), stidRepositoryProvider.get(), localLoggerListenerProvider.get(), opItemsCacheProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // create stores the providers only; no Context or preferences are touched until get() runs.
  public static MACManager_Factory create(Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StidRepository> stidRepositoryProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<OPItemsCache> opItemsCacheProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MACManager_Factory(contextProvider, applicationProvider, sharedPreferencesProvider, stidRepositoryProvider, localLoggerListenerProvider, opItemsCacheProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // The OPItemsCache argument is named openPathItemsCache here but keeps its sixth position,
  // matching the constructor call below.
  public static MACManager newInstance(Context context, Application application,
      SharedPreferences sharedPreferences, StidRepository stidRepository,
      LocalLoggerListener localLoggerListener, OPItemsCache openPathItemsCache,
      TrackRepositoryV2 trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new MACManager(context, application, sharedPreferences, stidRepository, localLoggerListener, openPathItemsCache, trackRepository, coroutineScope, dispatchersProvider);
  }
}
