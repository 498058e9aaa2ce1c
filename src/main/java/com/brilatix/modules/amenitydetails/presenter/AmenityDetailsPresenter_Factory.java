/*
 * Creates AmenityDetailsPresenter objects from six providers: context, router, tracking, localized
 * strings, coroutine scope and dispatchers. create stores the providers, and get reads one value
 * from each and passes them to newInstance, which calls the constructor. The qualifier metadata
 * names the annotations that pick the scope and dispatcher bindings.
 */
package com.brilatix.modules.amenitydetails.presenter;

import android.content.Context;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * No caching happens here; each get() returns a newly constructed presenter.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmenityDetailsPresenter_Factory implements Factory<AmenityDetailsPresenter> {
  // Dependencies are kept as providers, so every get() queries all six again.
  public final Provider<Context> contextProvider;

  public final Provider<AmenityDetailsContract.Router> routerProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  // The DefaultCoroutineScope qualifier above decides which CoroutineScope binding fills this.
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public AmenityDetailsPresenter_Factory(Provider<Context> contextProvider,
      Provider<AmenityDetailsContract.Router> routerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> scopeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AmenityDetailsPresenter get() {
    // Reads the providers left to right in constructor order; an exception from one stops the rest
    // and no presenter is returned.
    return newInstance(contextProvider.get(), routerProvider.get(), trackRepositoryProvider.get(), localizedStringsProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  // Only stores the providers; none is called until get().
  public static AmenityDetailsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AmenityDetailsContract.Router> routerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> scopeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new AmenityDetailsPresenter_Factory(contextProvider, routerProvider, trackRepositoryProvider, localizedStringsProvider, scopeProvider, dispatchersProvider);
  }

  // For callers that already hold the values; nothing here checks for null, so null arguments go
  // straight to the constructor.
  public static AmenityDetailsPresenter newInstance(Context context,
      AmenityDetailsContract.Router router, TrackRepository trackRepository,
      LocalizedStringsProvider localizedStringsProvider, CoroutineScope scope,
      DispatchersProvider dispatchers) {
    return new AmenityDetailsPresenter(context, router, trackRepository, localizedStringsProvider, scope, dispatchers);
  }
}
