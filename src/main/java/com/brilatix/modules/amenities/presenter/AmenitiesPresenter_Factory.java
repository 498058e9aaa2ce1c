/*
 * Creates AmenitiesPresenter objects from eight providers, one for each constructor argument. The
 * arguments are the router, the amenities repository, the public buildings repository, shared
 * preferences, localized strings, tracking, a coroutine scope and dispatchers. create only stores
 * the providers. get reads one value from each provider and passes them to newInstance, which
 * calls the constructor directly. The qualifier metadata names the annotations that select the
 * CoroutineScope and DispatchersProvider bindings.
 */
package com.brilatix.modules.amenities.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.amenities.contract.AmenitiesContract;
import com.brilatix.services.AmenitiesRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Nothing in this class caches the presenter: every get() call constructs a new one.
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
public final class AmenitiesPresenter_Factory implements Factory<AmenitiesPresenter> {
  // The class holds providers rather than values, so each get() asks again for every dependency;
  // whether repeated calls return shared objects depends on the providers passed in.
  public final Provider<AmenitiesContract.Router> routerProvider;

  public final Provider<AmenitiesRepository> repositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // Supplies the scope argument; the DefaultCoroutineScope qualifier listed above chooses which
  // binding fills it.
  public final Provider<CoroutineScope> scopeProvider;

  // Supplies the dispatchers argument, chosen by the DefaultDispatchersProvider qualifier listed
  // above.
  public final Provider<DispatchersProvider> dispatchersProvider;

  public AmenitiesPresenter_Factory(Provider<AmenitiesContract.Router> routerProvider,
      Provider<AmenitiesRepository> repositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AmenitiesPresenter get() {
    // Providers are read in constructor-parameter order; if one throws, the later ones are not
    // called and no presenter is built.
    return newInstance(routerProvider.get(), repositoryProvider.get(), buildingsPublicRepositoryProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  // Calls no provider; nothing is resolved until get() runs.
  public static AmenitiesPresenter_Factory create(
      Provider<AmenitiesContract.Router> routerProvider,
      Provider<AmenitiesRepository> repositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AmenitiesPresenter_Factory(routerProvider, repositoryProvider, buildingsPublicRepositoryProvider, sharedPreferencesProvider, localizedStringsProvider, trackRepositoryProvider, scopeProvider, dispatchersProvider);
  }

  // Lets callers that already hold the values skip the providers; it checks nothing for null, so
  // any null argument reaches the constructor unchanged.
  public static AmenitiesPresenter newInstance(AmenitiesContract.Router router,
      AmenitiesRepository repository, BuildingsPublicRepository buildingsPublicRepository,
      SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider,
      TrackRepository trackRepository, CoroutineScope scope, DispatchersProvider dispatchers) {
    return new AmenitiesPresenter(router, repository, buildingsPublicRepository, sharedPreferences, localizedStringsProvider, trackRepository, scope, dispatchers);
  }
}
