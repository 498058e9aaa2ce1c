/*
 * Supplies EnvironmentBottomSheetPresenter instances to Dagger from six providers, one for each
 * constructor argument. get resolves each provider and forwards the values to newInstance, the
 * only place here that calls the presenter constructor. No instance is kept, so each get returns a
 * new presenter.
 */
package com.brilatix.modules.environment.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.services.FarmsRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata names the qualifier annotations Dagger matched for this constructor's
 * parameters. The empty scope metadata marks the presenter as unscoped.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnvironmentBottomSheetPresenter_Factory implements Factory<EnvironmentBottomSheetPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<FarmsRepository> farmsRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Stores the providers without resolving them. Nothing is fetched until get runs, and a null
  // provider is not caught here.
  public EnvironmentBottomSheetPresenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<FarmsRepository> farmsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
    this.farmsRepositoryProvider = farmsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EnvironmentBottomSheetPresenter get() {
    // Providers are resolved left to right in constructor order on every call, so a provider that
    // builds objects on demand does so once per presenter.
    return newInstance(localizedStringsProvider.get(), farmsRepositoryProvider.get(), sharedPreferencesProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Static counterpart of the constructor, with the same parameter order.
  public static EnvironmentBottomSheetPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<FarmsRepository> farmsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EnvironmentBottomSheetPresenter_Factory(localizedStringsProvider, farmsRepositoryProvider, sharedPreferencesProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds the presenter from ready values. DaggerEnvironmentBottomSheetComponent passes the same
  // six dependencies in this order when it constructs the presenter itself.
  public static EnvironmentBottomSheetPresenter newInstance(
      LocalizedStringsProvider localizedStringsProvider, FarmsRepository farmsRepository,
      SharedPreferences sharedPreferences, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new EnvironmentBottomSheetPresenter(localizedStringsProvider, farmsRepository, sharedPreferences, trackRepository, coroutineScope, dispatchersProvider);
  }
}
