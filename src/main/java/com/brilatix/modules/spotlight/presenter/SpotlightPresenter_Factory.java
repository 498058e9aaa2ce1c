/*
 * Supplies SpotlightPresenter objects from eight providers. get pulls one value from each, in
 * constructor order, and passes them to newInstance, which calls the constructor. create is a
 * static shortcut for the constructor, and newInstance serves callers that already hold the
 * values. get keeps no result, so every call builds a new presenter.
 */
package com.brilatix.modules.spotlight.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.spotlight.contract.SpotlightContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.HomeScreenContentRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The two qualifier names mark the coroutine scope and dispatchers dependencies, so they must be
 * bound under those qualifiers and not as plain types.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class SpotlightPresenter_Factory implements Factory<SpotlightPresenter> {
  // In DaggerSpotlightComponent the router comes from a DoubleCheck provider, so presenters built
  // there share one router.
  public final Provider<SpotlightContract.Router> routerProvider;

  public final Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  // The parameter carries no qualifier annotation, but the class metadata requires this to be the
  // DefaultCoroutineScope binding.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public SpotlightPresenter_Factory(Provider<SpotlightContract.Router> routerProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.homeScreenContentRepositoryProvider = homeScreenContentRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SpotlightPresenter get() {
    // Each provider is queried exactly once per call, in the same order as the constructor
    // parameters.
    return newInstance(routerProvider.get(), homeScreenContentRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), trackRepositoryProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static SpotlightPresenter_Factory create(
      Provider<SpotlightContract.Router> routerProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // All eight arguments are passed by position.
    return new SpotlightPresenter_Factory(routerProvider, homeScreenContentRepositoryProvider, buildingsPublicRepositoryProvider, trackRepositoryProvider, localizedStringsProvider, sharedPreferencesProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static SpotlightPresenter newInstance(SpotlightContract.Router router,
      HomeScreenContentRepository homeScreenContentRepository,
      BuildingsPublicRepository buildingsPublicRepository, TrackRepository trackRepository,
      LocalizedStringsProvider localizedStringsProvider, SharedPreferences sharedPreferences,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    // Callers that already hold every value can use this and skip the providers entirely.
    return new SpotlightPresenter(router, homeScreenContentRepository, buildingsPublicRepository, trackRepository, localizedStringsProvider, sharedPreferences, coroutineScope, dispatchersProvider);
  }
}
