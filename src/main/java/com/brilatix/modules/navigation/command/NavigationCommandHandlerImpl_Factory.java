/*
 * Creates navigation command handlers from six providers: the command router, shared preferences,
 * a credentials provider, amenities data, a coroutine scope and dispatchers. Each get call pulls
 * one value from every provider and passes them to newInstance. It therefore returns a new handler
 * per call, with no caching. The qualifier metadata marks the coroutine scope and dispatchers as
 * the qualified default bindings.
 */
package com.brilatix.modules.navigation.command;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.ZendeskCredentialsProvider;
import com.brilatix.services.AmenitiesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
        "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
        "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
public final class NavigationCommandHandlerImpl_Factory implements Factory<NavigationCommandHandlerImpl> {
  // There are six provider fields, each final and assigned once in the constructor. They are held
  // unresolved until get runs.
  public final Provider<NavigationCommandRouter> navigationCommandRouterProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider;

  public final Provider<AmenitiesRepository> amenitiesRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Arguments are stored without null checks, in the same order that get later resolves them.
  public NavigationCommandHandlerImpl_Factory(
      Provider<NavigationCommandRouter> navigationCommandRouterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider,
      Provider<AmenitiesRepository> amenitiesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.navigationCommandRouterProvider = navigationCommandRouterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.zendeskCredentialsProvider = zendeskCredentialsProvider;
    this.amenitiesRepositoryProvider = amenitiesRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NavigationCommandHandlerImpl get() {
    // Resolution order follows the argument list. A provider that throws stops construction before
    // later providers are asked.
    return newInstance(navigationCommandRouterProvider.get(), sharedPreferencesProvider.get(), zendeskCredentialsProvider.get(), amenitiesRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Returns a new factory on every call, because this factory carries per-graph provider state and
  // cannot be shared like a stateless one.
  public static NavigationCommandHandlerImpl_Factory create(
      Provider<NavigationCommandRouter> navigationCommandRouterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider,
      Provider<AmenitiesRepository> amenitiesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NavigationCommandHandlerImpl_Factory(navigationCommandRouterProvider, sharedPreferencesProvider, zendeskCredentialsProvider, amenitiesRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Direct construction path taking resolved values. get funnels through here, so both paths build
  // the handler identically.
  public static NavigationCommandHandlerImpl newInstance(
      NavigationCommandRouter navigationCommandRouter, SharedPreferences sharedPreferences,
      ZendeskCredentialsProvider zendeskCredentialsProvider,
      AmenitiesRepository amenitiesRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new NavigationCommandHandlerImpl(navigationCommandRouter, sharedPreferences, zendeskCredentialsProvider, amenitiesRepository, coroutineScope, dispatchersProvider);
  }
}
