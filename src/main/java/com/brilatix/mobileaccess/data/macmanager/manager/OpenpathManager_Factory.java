/*
 * Creates OpenpathManager objects for Dagger from ten Providers. It takes the same nine
 * dependencies as HidManager_Factory, in the same order, plus an OPItemsCache inserted after the
 * local logger listener; that cache type is also among MACManager's own inputs. get() resolves all
 * ten and forwards them to newInstance, which calls the OpenpathManager constructor, so each call
 * yields a new manager. The providers are the only state, and the order of the get() calls follows
 * the constructor's parameter order.
 */
package com.brilatix.mobileaccess.data.macmanager.manager;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.ContactUsFlowListener;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.TrackRepositoryV2;
import com.brilatix.mobileaccess.services.MobileAccessRepository;
import com.norvevik.openpathcontroller.OPItemsCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenpathManager_Factory implements Factory<OpenpathManager> {
  // The MACManager comes from its own Provider, so whatever the graph binds for that type must be
  // resolvable before an OpenpathManager can be built.
  public final Provider<MACManager> macManagerProvider;

  public final Provider<MobileAccessRepository> mobileAccessRepositoryProvider;

  // Only the provider for the building UUID source is held here; the UUID provider object itself
  // is fetched on each get().
  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider;

  public final Provider<ContactUsFlowListener> contactUsFlowListenerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  // The same OPItemsCache type reaches MACManager through its own factory; whether both receive
  // one shared cache depends on how the graph scopes it.
  public final Provider<OPItemsCache> opItemsCacheProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  // The dispatchers and coroutine scope are taken from the graph and forwarded unchanged.
  public final Provider<DispatchersProvider> dispatchersProvider;

  public OpenpathManager_Factory(Provider<MACManager> macManagerProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<ContactUsFlowListener> contactUsFlowListenerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<OPItemsCache> opItemsCacheProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.macManagerProvider = macManagerProvider;
    this.mobileAccessRepositoryProvider = mobileAccessRepositoryProvider;
    this.defaultBuildingUuidProvider = defaultBuildingUuidProvider;
    this.contactUsFlowListenerProvider = contactUsFlowListenerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.opItemsCacheProvider = opItemsCacheProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OpenpathManager get() {
    // macManagerProvider is asked first, so the MACManager is built before any other dependency of
    // this manager is resolved, and an exception there stops the rest.
    return newInstance(macManagerProvider.get(), mobileAccessRepositoryProvider.get(), defaultBuildingUuidProvider.get(), contactUsFlowListenerProvider.get(), sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), opItemsCacheProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // create only captures the ten providers and resolves none of them.
  public static OpenpathManager_Factory create(Provider<MACManager> macManagerProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<ContactUsFlowListener> contactUsFlowListenerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<OPItemsCache> opItemsCacheProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new OpenpathManager_Factory(macManagerProvider, mobileAccessRepositoryProvider, defaultBuildingUuidProvider, contactUsFlowListenerProvider, sharedPreferencesProvider, localLoggerListenerProvider, opItemsCacheProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // The parameter order here must stay in step with both get() and the OpenpathManager
  // constructor; the cache goes seventh, between the logger listener and the tracking repository.
  public static OpenpathManager newInstance(MACManager macManager,
      MobileAccessRepository mobileAccessRepository,
      DefaultBuildingUuidProvider defaultBuildingUuidProvider,
      ContactUsFlowListener contactUsFlowListener, SharedPreferences sharedPreferences,
      LocalLoggerListener localLoggerListener, OPItemsCache openPathItemsCache,
      TrackRepositoryV2 trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new OpenpathManager(macManager, mobileAccessRepository, defaultBuildingUuidProvider, contactUsFlowListener, sharedPreferences, localLoggerListener, openPathItemsCache, trackRepository, coroutineScope, dispatchersProvider);
  }
}
