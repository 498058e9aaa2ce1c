/*
 * Creates DiscoverPresenter instances from seven javax.inject Providers: a router, three
 * repositories, a localized-strings provider, a coroutine scope and a dispatchers provider. The
 * constructor, or create, stores the providers. get pulls one value from each provider and hands
 * them to newInstance, which only calls the presenter's constructor. DaggerDiscoverComponent calls
 * that same constructor directly with the same seven arguments instead of going through this
 * factory, so any change to the constructor's parameters must be made in both places.
 */
package com.brilatix.modules.discover.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.discover.contract.DiscoverContract;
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
 * The qualifier names recorded here belong to the coroutine scope and dispatchers provider
 * dependencies, so their providers must come from bindings under those qualifiers. The scope
 * metadata names no scope.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  public final Provider<DiscoverContract.Router> routerProvider;

  public final Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  // Matches the DefaultCoroutineScope qualifier listed in the class metadata, not a plain
  // CoroutineScope binding.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // Matches the DefaultDispatchersProvider qualifier listed in the class metadata.
  public final Provider<DispatchersProvider> dispatchersProvider;

  public DiscoverPresenter_Factory(Provider<DiscoverContract.Router> routerProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.homeScreenContentRepositoryProvider = homeScreenContentRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DiscoverPresenter get() {
    // Each call to get asks every provider once, in constructor order, so each presenter gets
    // newly provided values unless a provider caches them. If any provider throws, no presenter is
    // built.
    return newInstance(routerProvider.get(), homeScreenContentRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), trackRepositoryProvider.get(), localizedStringsProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static DiscoverPresenter_Factory create(
      Provider<DiscoverContract.Router> routerProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new DiscoverPresenter_Factory(routerProvider, homeScreenContentRepositoryProvider, buildingsPublicRepositoryProvider, trackRepositoryProvider, localizedStringsProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Takes values that are already resolved and adds no checks, so null arguments pass straight
  // into the presenter's constructor.
  public static DiscoverPresenter newInstance(DiscoverContract.Router router,
      HomeScreenContentRepository homeScreenContentRepository,
      BuildingsPublicRepository buildingsPublicRepository, TrackRepository trackRepository,
      LocalizedStringsProvider localizedStringsProvider, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new DiscoverPresenter(router, homeScreenContentRepository, buildingsPublicRepository, trackRepository, localizedStringsProvider, coroutineScope, dispatchersProvider);
  }
}
