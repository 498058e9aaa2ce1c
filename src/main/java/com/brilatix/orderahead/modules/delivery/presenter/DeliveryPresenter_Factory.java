/*
 * Builds DeliveryPresenter instances for Dagger from eight providers: a router, an events
 * listener, the order-ahead repository, a default building source, localized strings, Android
 * SharedPreferences, a coroutine scope and dispatchers. The constructor and create only store the
 * providers. get() resolves all of them and passes the results to newInstance, which calls the
 * presenter constructor. The factory holds no other state, so whether presenters share a
 * repository or preferences instance is decided by the providers' scopes.
 */
package com.brilatix.orderahead.modules.delivery.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.delivery.contract.DeliveryContract;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DeliveryPresenter_Factory implements Factory<DeliveryPresenter> {
  public final Provider<DeliveryContract.Router> routerProvider;

  public final Provider<EmbraceEventsListener> embraceEventsListenerProvider;

  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<DefaultBuildingProvider> defaultBuildingProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  /**
   * Android SharedPreferences handle; it is fetched from its provider only when get() runs, not
   * when the factory is built.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public DeliveryPresenter_Factory(Provider<DeliveryContract.Router> routerProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<DefaultBuildingProvider> defaultBuildingProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.embraceEventsListenerProvider = embraceEventsListenerProvider;
    this.repositoryProvider = repositoryProvider;
    this.defaultBuildingProvider = defaultBuildingProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves all eight providers in field order on each call, so every call yields a new
   * presenter; a provider that throws aborts before the constructor runs.
   */
  @Override
  public DeliveryPresenter get() {
    return newInstance(routerProvider.get(), embraceEventsListenerProvider.get(), repositoryProvider.get(), defaultBuildingProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static DeliveryPresenter_Factory create(Provider<DeliveryContract.Router> routerProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<DefaultBuildingProvider> defaultBuildingProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new DeliveryPresenter_Factory(routerProvider, embraceEventsListenerProvider, repositoryProvider, defaultBuildingProvider, localizedStringsProvider, sharedPreferencesProvider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Direct path for callers that already hold resolved dependencies. The arguments go positionally
   * to the DeliveryPresenter constructor, so this order, the get() call and that constructor must
   * stay aligned when a dependency is added or moved.
   */
  public static DeliveryPresenter newInstance(DeliveryContract.Router router,
      EmbraceEventsListener embraceEventsListener, OrderAheadRepository repository,
      DefaultBuildingProvider defaultBuildingProvider,
      LocalizedStringsProvider localizedStringsProvider,
      SharedPreferences sharedPreferences, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new DeliveryPresenter(router, embraceEventsListener, repository, defaultBuildingProvider, localizedStringsProvider, sharedPreferences, coroutineScope, dispatchersProvider);
  }
}
