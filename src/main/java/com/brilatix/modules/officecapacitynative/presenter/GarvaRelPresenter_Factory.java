/*
 * Supplies GarvaRelPresenter objects for Dagger from eight providers covering buildings, user
 * info, GarvaRel data, localized strings, the router, tracking, a coroutine scope and dispatchers.
 * create stores the providers, get resolves all eight in constructor order and hands them to
 * newInstance, and newInstance calls the presenter constructor directly. DaggerGarvaRelComponent
 * builds its presenter with the constructor itself, using values from AppComponent.
 */
package com.brilatix.modules.officecapacitynative.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.officecapacitynative.router.GarvaRelRouter;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.GarvaRelRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the qualifiers DefaultCoroutineScope and DefaultDispatchersProvider used for this
 * presenter's dependencies; in DaggerGarvaRelComponent the matching values come from
 * defaultCoroutineScope() and appDispatcher().
 */
@ScopeMetadata
@QualifierMetadata({
  "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
  "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class GarvaRelPresenter_Factory implements Factory<GarvaRelPresenter> {
  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<GarvaRelRepository> garvaRelRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<GarvaRelRouter> routerProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public GarvaRelPresenter_Factory(
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GarvaRelRepository> garvaRelRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<GarvaRelRouter> routerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.garvaRelRepositoryProvider = garvaRelRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.routerProvider = routerProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GarvaRelPresenter get() {
    // All eight providers are resolved on each call, left to right in constructor order, so a
    // provider that throws stops the build before later providers are asked and before any
    // presenter exists. Each call gives a new presenter, since nothing is cached.
    return newInstance(buildingsPublicRepositoryProvider.get(), userInfoRepositoryProvider.get(), garvaRelRepositoryProvider.get(), localizedStringsProvider.get(), routerProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static GarvaRelPresenter_Factory create(
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GarvaRelRepository> garvaRelRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<GarvaRelRouter> routerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Arguments pass straight through in declaration order; because each parameter has a distinct
    // Provider type, a mismatched order fails to compile rather than wiring the wrong dependency.
    return new GarvaRelPresenter_Factory(buildingsPublicRepositoryProvider, userInfoRepositoryProvider, garvaRelRepositoryProvider, localizedStringsProvider, routerProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static GarvaRelPresenter newInstance(
      BuildingsPublicRepository buildingsPublicRepository,
      UserInfoRepository userInfoRepository, GarvaRelRepository garvaRelRepository,
      LocalizedStringsProvider localizedStringsProvider, GarvaRelRouter router,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // Lets callers that already hold all eight objects build a presenter without any providers.
    return new GarvaRelPresenter(buildingsPublicRepository, userInfoRepository, garvaRelRepository, localizedStringsProvider, router, trackRepository, coroutineScope, dispatchersProvider);
  }
}
