/*
 * Builds RoutesPresenter instances for Dagger from six providers: a router, the shuttle and track
 * repositories, localized strings, a coroutine scope and a dispatchers provider. A component
 * passes the providers to create. Each get call then pulls one value from every provider and hands
 * them to newInstance, which calls the presenter constructor in the same argument order.
 * newInstance is static, so code that already holds plain objects can build a presenter without a
 * factory.
 */
package com.brilatix.modules.shuttle.routes.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.shuttle.routes.contract.RoutesContract;
import com.brilatix.services.ShuttleRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Empty ScopeMetadata marks the presenter as unscoped, so this factory caches nothing.
 * QualifierMetadata lists the qualifier annotations Dagger recorded on the presenter's injected
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
  "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class RoutesPresenter_Factory implements Factory<RoutesPresenter> {
  // The fields keep providers rather than resolved values, so each get sees whatever instance its
  // binding supplies at that moment.
  public final Provider<RoutesContract.Router> routerProvider;

  public final Provider<ShuttleRepository> shuttleRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public RoutesPresenter_Factory(Provider<RoutesContract.Router> routerProvider,
      Provider<ShuttleRepository> shuttleRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.shuttleRepositoryProvider = shuttleRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RoutesPresenter get() {
    // Every call constructs a new presenter. Two presenters share a dependency only if that
    // provider itself returns a cached instance.
    return newInstance(routerProvider.get(), shuttleRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static RoutesPresenter_Factory create(Provider<RoutesContract.Router> routerProvider,
      Provider<ShuttleRepository> shuttleRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RoutesPresenter_Factory(routerProvider, shuttleRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Argument order must match the presenter constructor, because get and any caller with resolved
  // values both build through here.
  public static RoutesPresenter newInstance(RoutesContract.Router router,
      ShuttleRepository shuttleRepository, LocalizedStringsProvider localizedStrings,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchers) {
    return new RoutesPresenter(router, shuttleRepository, localizedStrings, trackRepository, coroutineScope, dispatchers);
  }
}
