/*
 * Supplies DallanexCardPresenter instances to the object graph. create wraps the nine providers in
 * a factory, and get resolves them and hands the values to newInstance, which calls the presenter
 * constructor directly. Because newInstance is static, a caller that already holds all nine
 * dependencies can build a presenter without any providers.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.presener;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.dallanex.kastlecontroller.DallanexSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a DallanexCardPresenter through its constructor from nine providers. Each get() asks every
 * provider again and returns a new presenter, unless scoping is applied outside this class.
 */
@DaggerGenerated
public final class DallanexCardPresenter_Factory implements Factory<DallanexCardPresenter> {
  /**
   * All nine provider fields are final and set once in the constructor, so a factory's sources
   * never change after it is created.
   */
  public final Provider<DallanexSdk> dallanexSdkProvider;

  public final Provider<Context> contextProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<DefaultBuildingUuidProvider> buildingUuidProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutinesScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs. A null
   * provider is accepted here and only fails when get() dereferences it.
   */
  public DallanexCardPresenter_Factory(Provider<DallanexSdk> dallanexSdkProvider,
      Provider<Context> contextProvider, Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<DefaultBuildingUuidProvider> buildingUuidProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutinesScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.dallanexSdkProvider = dallanexSdkProvider;
    this.contextProvider = contextProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.buildingUuidProvider = buildingUuidProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutinesScopeProvider = coroutinesScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DallanexCardPresenter get() {
    // Providers are queried left to right in the presenter constructor's parameter order. If any
    // provider throws, the exception propagates and no presenter is built, even though the
    // providers before it in the list have already run.
    return newInstance(dallanexSdkProvider.get(), contextProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), buildingUuidProvider.get(), trackRepositoryProvider.get(), coroutinesScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor with no checks or caching. Two calls with the same
   * providers give two independent factories.
   */
  public static DallanexCardPresenter_Factory create(Provider<DallanexSdk> dallanexSdkProvider,
      Provider<Context> contextProvider, Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<DefaultBuildingUuidProvider> buildingUuidProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutinesScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new DallanexCardPresenter_Factory(dallanexSdkProvider, contextProvider, localizedStringsProvider, sharedPreferencesProvider, localLoggerListenerProvider, buildingUuidProvider, trackRepositoryProvider, coroutinesScopeProvider, dispatchersProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without touching any provider. The
   * argument order maps one to one onto the presenter constructor, so adding a dependency means
   * changing this signature, get(), create and the constructor together.
   */
  public static DallanexCardPresenter newInstance(DallanexSdk dallanexSdk, Context context,
      LocalizedStringsProvider localizedStringsProvider,
      SharedPreferences sharedPreferences, LocalLoggerListener localLoggerListener,
      DefaultBuildingUuidProvider buildingUuid, TrackRepositoryV2 trackRepositoryV2,
      CoroutineScope coroutinesScope, DispatchersProvider dispatchersProvider) {
    return new DallanexCardPresenter(dallanexSdk, context, localizedStringsProvider, sharedPreferences, localLoggerListener, buildingUuid, trackRepositoryV2, coroutinesScope, dispatchersProvider);
  }
}
