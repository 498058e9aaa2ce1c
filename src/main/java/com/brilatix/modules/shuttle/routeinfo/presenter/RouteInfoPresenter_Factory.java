/*
 * Creates RouteInfoPresenter instances from two repositories, a localized-strings source, a
 * coroutine scope and a dispatchers provider. get() pulls one value from each stored provider and
 * hands them to the static newInstance. newInstance can also be called directly with ready values.
 * The qualifier metadata records the DefaultCoroutineScope and DefaultDispatchersProvider
 * qualifiers attached to the scope and dispatcher inputs.
 */
package com.brilatix.modules.shuttle.routeinfo.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.services.ShuttleRepository;
import com.brilatix.services.TrackRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RouteInfoPresenter_Factory implements Factory<RouteInfoPresenter> {
  public final Provider<ShuttleRepository> shuttleRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public RouteInfoPresenter_Factory(Provider<ShuttleRepository> shuttleRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.shuttleRepositoryProvider = shuttleRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RouteInfoPresenter get() {
    // Providers are queried in constructor order, once each per call, so every get() returns a new
    // presenter. That presenter holds whatever instances the providers return, whether shared or
    // not.
    return newInstance(shuttleRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static RouteInfoPresenter_Factory create(
      Provider<ShuttleRepository> shuttleRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RouteInfoPresenter_Factory(shuttleRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Argument order must match the RouteInfoPresenter constructor: shuttle repository, strings,
  // track repository, scope, then dispatchers.
  public static RouteInfoPresenter newInstance(ShuttleRepository shuttleRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new RouteInfoPresenter(shuttleRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
