/*
 * Builds GarvaRelCreatePresenter objects from eight providers, one for each constructor parameter.
 * create stores the providers, and get reads each once per call in constructor order before
 * handing the values to newInstance, which calls the constructor. The create-screen component in
 * this document builds its presenter directly rather than through this factory, and passes its own
 * router in the same fifth position.
 */
package com.brilatix.modules.officecapacitynative.create.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.officecapacitynative.create.router.GarvaRelCreateRouter;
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

@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarvaRelCreatePresenter_Factory implements Factory<GarvaRelCreatePresenter> {
  // Each field holds the provider for one constructor argument. The fields are final and set once
  // in the constructor, so a factory instance always draws from the same eight sources.
  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<GarvaRelRepository> garvaRelRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<GarvaRelCreateRouter> routerProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // The constructor stores the providers without null checks. A null provider only surfaces as an
  // exception when get calls it.
  public GarvaRelCreatePresenter_Factory(
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GarvaRelRepository> garvaRelRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<GarvaRelCreateRouter> routerProvider,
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
  public GarvaRelCreatePresenter get() {
    // Every get calls all eight providers once, in order. Unscoped providers therefore yield fresh
    // dependencies for each presenter, and a provider that throws stops construction so that
    // providers after it are never called.
    return newInstance(buildingsPublicRepositoryProvider.get(), userInfoRepositoryProvider.get(), garvaRelRepositoryProvider.get(), localizedStringsProvider.get(), routerProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static GarvaRelCreatePresenter_Factory create(
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GarvaRelRepository> garvaRelRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<GarvaRelCreateRouter> routerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new GarvaRelCreatePresenter_Factory(buildingsPublicRepositoryProvider, userInfoRepositoryProvider, garvaRelRepositoryProvider, localizedStringsProvider, routerProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Accepts already-resolved values instead of providers. This lets a caller that assembles
  // dependencies itself build the presenter with the same argument order.
  public static GarvaRelCreatePresenter newInstance(
      BuildingsPublicRepository buildingsPublicRepository,
      UserInfoRepository userInfoRepository,
      GarvaRelRepository garvaRelRepository,
      LocalizedStringsProvider localizedStringsProvider, GarvaRelCreateRouter router,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchers) {
    // The argument order here must stay aligned with the constructor: the router is fifth, the
    // coroutine scope seventh and the dispatchers last. Swapping two arguments of the same type
    // would compile but wire them wrongly.
    return new GarvaRelCreatePresenter(buildingsPublicRepository, userInfoRepository, garvaRelRepository, localizedStringsProvider, router, trackRepository, coroutineScope, dispatchers);
  }
}
