/*
 * Builds DeliveryDetailsPresenter instances for Dagger from nine providers: a router, the
 * order-ahead repository, a default building source, a user UUID source, localized strings, an
 * events listener, Android SharedPreferences, a coroutine scope and dispatchers. The constructor
 * and create store the providers without calling them. get() resolves them in field order and
 * hands the values to newInstance, which invokes the presenter constructor. No other state is
 * kept, so instance sharing between presenters depends only on how each provider is scoped.
 */
package com.brilatix.orderahead.modules.deliverydetails.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.di.UserUuidProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsContract;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DeliveryDetailsPresenter_Factory implements Factory<DeliveryDetailsPresenter> {
  /**
   * All nine provider fields are final and assigned once; holding providers defers resolution
   * until a presenter is actually requested.
   */
  public final Provider<DeliveryDetailsContract.Router> routerProvider;

  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<DefaultBuildingProvider> defaultBuildingProvider;

  public final Provider<UserUuidProvider> userUuidProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<EmbraceEventsListener> embraceEventsListenerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public DeliveryDetailsPresenter_Factory(
      Provider<DeliveryDetailsContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<DefaultBuildingProvider> defaultBuildingProvider,
      Provider<UserUuidProvider> userUuidProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.defaultBuildingProvider = defaultBuildingProvider;
    this.userUuidProvider = userUuidProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.embraceEventsListenerProvider = embraceEventsListenerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Every call resolves each provider once and constructs a fresh presenter, so a caller that
   * needs one shared instance must cache it or use a scoped binding. A provider that throws aborts
   * before construction.
   */
  @Override
  public DeliveryDetailsPresenter get() {
    return newInstance(routerProvider.get(), repositoryProvider.get(), defaultBuildingProvider.get(), userUuidProvider.get(), localizedStringsProvider.get(), embraceEventsListenerProvider.get(), sharedPreferencesProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same nine parameters in the same order;
   * nothing is resolved here.
   */
  public static DeliveryDetailsPresenter_Factory create(
      Provider<DeliveryDetailsContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<DefaultBuildingProvider> defaultBuildingProvider,
      Provider<UserUuidProvider> userUuidProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new DeliveryDetailsPresenter_Factory(routerProvider, repositoryProvider, defaultBuildingProvider, userUuidProvider, localizedStringsProvider, embraceEventsListenerProvider, sharedPreferencesProvider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Accepts dependencies that are already resolved and forwards them positionally to the
   * DeliveryDetailsPresenter constructor. The parameter order here, in get() and in that
   * constructor must stay in step when a dependency is added, removed or reordered.
   */
  public static DeliveryDetailsPresenter newInstance(DeliveryDetailsContract.Router router,
      OrderAheadRepository repository, DefaultBuildingProvider defaultBuildingProvider,
      UserUuidProvider userUuidProvider, LocalizedStringsProvider localizedStringsProvider,
      EmbraceEventsListener embraceEventsListener, SharedPreferences sharedPreferences,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new DeliveryDetailsPresenter(router, repository, defaultBuildingProvider, userUuidProvider, localizedStringsProvider, embraceEventsListener, sharedPreferences, coroutineScope, dispatchersProvider);
  }
}
