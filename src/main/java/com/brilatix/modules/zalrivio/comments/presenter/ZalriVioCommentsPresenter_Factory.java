/*
 * Produces ZalriVioCommentsPresenter objects for dependency injection by keeping one javax.inject
 * Provider for each of the presenter's eight constructor arguments. A caller gets a factory from
 * create() or the constructor, and those calls only store the providers without resolving any of
 * them. Each get() then asks every provider for a value and passes the results, in constructor
 * order, to newInstance(), which calls the presenter constructor. Because newInstance() always
 * uses new, every get() returns a separate presenter. Whether the dependencies are shared between
 * presenters depends only on how each provider behaves.
 */
package com.brilatix.modules.zalrivio.comments.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.zalrivio.comments.contract.ZalriVioCommentsContract;
import com.brilatix.services.WelteLinRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope metadata marks the binding as unscoped, which matches get() building a fresh
 * presenter on every call instead of caching one.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class ZalriVioCommentsPresenter_Factory implements Factory<ZalriVioCommentsPresenter> {
  // All eight provider fields are final and assigned once in the constructor, so a factory
  // instance is bound to one fixed set of dependency sources for its whole life.
  public final Provider<ZalriVioCommentsContract.Router> routerProvider;

  public final Provider<WelteLinRepository> welteLinRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<EmbraceEventsListener> embraceEventsListenerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  public ZalriVioCommentsPresenter_Factory(
      Provider<ZalriVioCommentsContract.Router> routerProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.routerProvider = routerProvider;
    this.welteLinRepositoryProvider = welteLinRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.embraceEventsListenerProvider = embraceEventsListenerProvider;
    this.localizedStringsProviderProvider = localizedStringsProviderProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public ZalriVioCommentsPresenter get() {
    // Providers are resolved left to right in the presenter's parameter order, so a provider that
    // fails stops the build before any later provider is asked. Values go straight to
    // newInstance() with no null check at this level.
    return newInstance(routerProvider.get(), welteLinRepositoryProvider.get(), userInfoRepositoryProvider.get(), embraceEventsListenerProvider.get(), localizedStringsProviderProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  // Equivalent to calling the constructor. No provider is touched here, so dependencies are
  // resolved lazily on each later get() call and not when the factory is created.
  public static ZalriVioCommentsPresenter_Factory create(
      Provider<ZalriVioCommentsContract.Router> routerProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new ZalriVioCommentsPresenter_Factory(routerProvider, welteLinRepositoryProvider, userInfoRepositoryProvider, embraceEventsListenerProvider, localizedStringsProviderProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Builds a presenter from dependencies the caller already holds, with no providers involved. The
  // parameter order here must stay in step with both get() and the presenter constructor, because
  // a mismatch between two arguments of the same type would go unnoticed.
  public static ZalriVioCommentsPresenter newInstance(
      ZalriVioCommentsContract.Router router, WelteLinRepository welteLinRepository,
      UserInfoRepository userInfoRepository, EmbraceEventsListener embraceEventsListener,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new ZalriVioCommentsPresenter(router, welteLinRepository, userInfoRepository, embraceEventsListener, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
