/*
 * Builds BuildingsV1Presenter instances from seven providers: a router, the buildings, theme and
 * track repositories, a localized string source, a coroutine scope and a dispatcher source. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() then
 * pulls one value from each provider and hands them to newInstance, which calls the presenter
 * constructor. create is a static route to the constructor, and newInstance lets callers that
 * already hold the dependencies skip the providers entirely.
 */
package com.brilatix.modules.buildings.v1.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the qualifier annotations carried by the presenter's injected parameters, so the
 * bindings feeding those parameters are matched by qualifier as well as by type.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuildingsV1Presenter_Factory implements Factory<BuildingsV1Presenter> {
  // Each provider stays unresolved and is asked again on every get(), so whether a dependency is
  // shared between presenters or fresh for each one depends on the binding behind that provider,
  // not on this class.
  public final Provider<BuildingsV1Contract.Router> routerProvider;

  public final Provider<BuildingsPublicRepository> buildingsRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public BuildingsV1Presenter_Factory(Provider<BuildingsV1Contract.Router> routerProvider,
      Provider<BuildingsPublicRepository> buildingsRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.buildingsRepositoryProvider = buildingsRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BuildingsV1Presenter get() {
    // The providers are queried left to right in constructor order, and a new presenter is built
    // on every call. If any provider throws, the exception propagates before the presenter exists.
    return newInstance(routerProvider.get(), buildingsRepositoryProvider.get(), themeRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Does the same as the constructor and adds no checks or caching, so the returned factory still
  // resolves lazily.
  public static BuildingsV1Presenter_Factory create(Provider<BuildingsV1Contract.Router> routerProvider,
      Provider<BuildingsPublicRepository> buildingsRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new BuildingsV1Presenter_Factory(routerProvider, buildingsRepositoryProvider, themeRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Takes already-resolved dependencies in the same order as the presenter constructor and ignores
  // the providers held by any factory instance.
  public static BuildingsV1Presenter newInstance(BuildingsV1Contract.Router router,
      BuildingsPublicRepository buildingsRepository, ThemeRepository themeRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new BuildingsV1Presenter(router, buildingsRepository, themeRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
