/*
 * Builds BuildingsV2Presenter instances for injection from seven providers covering the router,
 * the buildings, theme and track repositories, localized strings, a coroutine scope and a
 * dispatcher source. The constructor only stores these providers. get() resolves one value from
 * each and forwards them to newInstance, which calls the presenter constructor. create wraps the
 * constructor statically, and newInstance serves callers that already hold resolved dependencies.
 */
package com.brilatix.modules.buildings.v2.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract;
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
 * Lists the qualifier annotations present on the presenter's injected parameters, so the two
 * qualified parameters are bound by qualifier and type rather than by type alone.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuildingsV2Presenter_Factory implements Factory<BuildingsV2Presenter> {
  // None of the providers is resolved at construction; each is asked again per get(), so sharing
  // of a dependency across presenters is decided by the binding behind it.
  public final Provider<BuildingsV2Contract.Router> routerProvider;

  public final Provider<BuildingsPublicRepository> buildingsRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public BuildingsV2Presenter_Factory(Provider<BuildingsV2Contract.Router> routerProvider,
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
  public BuildingsV2Presenter get() {
    // Resolution happens in constructor argument order and yields a new presenter on every call.
    // An exception from any provider stops construction before the presenter is created.
    return newInstance(routerProvider.get(), buildingsRepositoryProvider.get(), themeRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Performs no checks or caching beyond what the constructor does, so the factory it returns
  // still resolves only when get() is called.
  public static BuildingsV2Presenter_Factory create(Provider<BuildingsV2Contract.Router> routerProvider,
      Provider<BuildingsPublicRepository> buildingsRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new BuildingsV2Presenter_Factory(routerProvider, buildingsRepositoryProvider, themeRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Accepts dependencies that are already resolved, in the presenter constructor's order, without
  // using any provider.
  public static BuildingsV2Presenter newInstance(BuildingsV2Contract.Router router,
      BuildingsPublicRepository buildingsRepository, ThemeRepository themeRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new BuildingsV2Presenter(router, buildingsRepository, themeRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
