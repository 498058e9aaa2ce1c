/*
 * Creates maintenance presenters from nine providers, one per constructor argument. get resolves
 * all nine providers on every call and hands the results to newInstance, which calls the
 * constructor directly. Nothing is cached here, so each get returns a new presenter and asks every
 * provider again. create and the public constructor are two equivalent ways to build the factory.
 * The qualifier metadata records that the coroutine scope and dispatchers are the qualified
 * default bindings rather than plain types.
 */
package com.brilatix.modules.maintenance.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.maintenance.contract.MaintenanceContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UtilityButtonsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
        "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
        "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
public final class MaintenancePresenter_Factory implements Factory<MaintenancePresenter> {
  // All fields are final and assigned once. The factory never checks them for null, so a null
  // provider only fails when get dereferences it.
  public final Provider<MaintenanceContract.Router> routerProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider;

  public final Provider<DefaultModuleCustomizationsProvider> moduleCustomizationsProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Parameter order must match the order that create passes and that get resolves. Each provider
  // is stored as given, without being resolved.
  public MaintenancePresenter_Factory(Provider<MaintenanceContract.Router> routerProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> moduleCustomizationsProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.utilityButtonsRepositoryProvider = utilityButtonsRepositoryProvider;
    this.moduleCustomizationsProvider = moduleCustomizationsProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MaintenancePresenter get() {
    // Providers are called left to right in argument order. If any of them throws, later providers
    // are not asked and no presenter is built.
    return newInstance(routerProvider.get(), buildingsPublicRepositoryProvider.get(), utilityButtonsRepositoryProvider.get(), moduleCustomizationsProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Returns a fresh factory on every call. The factory holds per-graph providers, so it is not
  // shared between callers the way a stateless factory can be.
  public static MaintenancePresenter_Factory create(
      Provider<MaintenanceContract.Router> routerProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> moduleCustomizationsProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MaintenancePresenter_Factory(routerProvider, buildingsPublicRepositoryProvider, utilityButtonsRepositoryProvider, moduleCustomizationsProvider, localizedStringsProvider, sharedPreferencesProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds the presenter from values that are already resolved, bypassing the providers. get
  // funnels through here, so both paths construct the presenter the same way.
  public static MaintenancePresenter newInstance(MaintenanceContract.Router router,
      BuildingsPublicRepository buildingsPublicRepository,
      UtilityButtonsRepository utilityButtonsRepository,
      DefaultModuleCustomizationsProvider moduleCustomizationsProvider,
      LocalizedStringsProvider localizedStringsProvider, SharedPreferences sharedPreferences,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new MaintenancePresenter(router, buildingsPublicRepository, utilityButtonsRepository, moduleCustomizationsProvider, localizedStringsProvider, sharedPreferences, trackRepository, coroutineScope, dispatchersProvider);
  }
}
