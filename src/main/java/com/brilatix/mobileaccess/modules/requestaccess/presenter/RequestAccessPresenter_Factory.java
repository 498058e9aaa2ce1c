/*
 * Builds RequestAccessPresenter objects from nine providers, one for each constructor argument.
 * Wiring code captures the providers once through create or the constructor. Each later get call
 * resolves every provider and hands the values to newInstance, which is the only place here that
 * calls the presenter constructor. Nothing is stored between calls, so two get calls produce two
 * separate presenters. Whether the nine dependencies are shared between those presenters is
 * decided by the providers themselves, not by this class.
 */
package com.brilatix.mobileaccess.modules.requestaccess.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.brilatix.mobileaccess.services.MobileAccessRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class RequestAccessPresenter_Factory implements Factory<RequestAccessPresenter> {
  /**
   * The fields hold providers rather than values, so each dependency is resolved only when get
   * runs. The constructor stores them without null checks, so a null provider fails only at the
   * first get call.
   */
  public final Provider<MobileAccessRepository> mobileAccessRepositoryProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<Context> contextProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryV2Provider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The parameter order is positional and repeats in create, get and newInstance. Every parameter
   * has a distinct type, so reordering one list without the others breaks compilation instead of
   * wiring a dependency into the wrong argument.
   */
  public RequestAccessPresenter_Factory(
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<Context> contextProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.mobileAccessRepositoryProvider = mobileAccessRepositoryProvider;
    this.defaultBuildingUuidProvider = defaultBuildingUuidProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.contextProvider = contextProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.trackRepositoryV2Provider = trackRepositoryV2Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RequestAccessPresenter get() {
    // Java evaluates arguments left to right, so mobileAccessRepositoryProvider is asked first and
    // dispatchersProvider last. If contextProvider throws, the logger, tracking, scope and
    // dispatcher providers are never called and no presenter is built.
    return newInstance(mobileAccessRepositoryProvider.get(), defaultBuildingUuidProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get(), contextProvider.get(), localLoggerListenerProvider.get(), trackRepositoryV2Provider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor, adding nothing beyond new.
   */
  public static RequestAccessPresenter_Factory create(
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<Context> contextProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RequestAccessPresenter_Factory(mobileAccessRepositoryProvider, defaultBuildingUuidProvider, sharedPreferencesProvider, localizedStringsProvider, contextProvider, localLoggerListenerProvider, trackRepositoryV2Provider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Takes values that are already resolved, so a presenter can be built without any Provider.
   * Because get routes through here, a change to the presenter constructor needs edits only to
   * this call and its parameter list.
   */
  public static RequestAccessPresenter newInstance(MobileAccessRepository mobileAccessRepository,
      DefaultBuildingUuidProvider defaultBuildingUuidProvider,
      SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider,
      Context context, LocalLoggerListener localLoggerListener,
      TrackRepositoryV2 trackRepositoryV2, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new RequestAccessPresenter(mobileAccessRepository, defaultBuildingUuidProvider, sharedPreferences, localizedStringsProvider, context, localLoggerListener, trackRepositoryV2, coroutineScope, dispatchersProvider);
  }
}
