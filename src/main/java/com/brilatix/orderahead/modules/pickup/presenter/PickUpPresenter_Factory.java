/*
 * Builds a PickUpPresenter for dependency injection from six providers: the pick-up Router, an
 * events listener, the order-ahead repository, localized strings, a CoroutineScope and a
 * DispatchersProvider. The constructor and create() only keep the providers, so nothing is
 * resolved while the graph is wired. On each get(), every provider is asked once, and the values
 * go in constructor order through newInstance to the presenter constructor.
 */
package com.brilatix.orderahead.modules.pickup.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.pickup.contract.PickUpContract;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class PickUpPresenter_Factory implements Factory<PickUpPresenter> {
  public final Provider<PickUpContract.Router> routerProvider;

  public final Provider<EmbraceEventsListener> eventsListenerProvider;

  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<LocalizedStringsProvider> stringsProvider;

  /**
   * The factory neither creates nor cancels this scope; it only forwards what the provider returns
   * to each new presenter.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public PickUpPresenter_Factory(Provider<PickUpContract.Router> routerProvider,
      Provider<EmbraceEventsListener> eventsListenerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> stringsProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.eventsListenerProvider = eventsListenerProvider;
    this.repositoryProvider = repositoryProvider;
    this.stringsProvider = stringsProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PickUpPresenter get() {
    // Arguments are evaluated left to right, so the six providers are queried in this order on
    // every call, and each call returns a new presenter.
    return newInstance(routerProvider.get(), eventsListenerProvider.get(), repositoryProvider.get(), stringsProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static PickUpPresenter_Factory create(Provider<PickUpContract.Router> routerProvider,
      Provider<EmbraceEventsListener> eventsListenerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> stringsProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PickUpPresenter_Factory(routerProvider, eventsListenerProvider, repositoryProvider, stringsProvider, scopeProvider, dispatchersProvider);
  }

  /**
   * Static entry point for callers that already hold all six values; the argument order must match
   * the PickUpPresenter constructor exactly.
   */
  public static PickUpPresenter newInstance(PickUpContract.Router router,
      EmbraceEventsListener eventsListener, OrderAheadRepository repository,
      LocalizedStringsProvider stringsProvider, CoroutineScope scope,
      DispatchersProvider dispatchersProvider) {
    return new PickUpPresenter(router, eventsListener, repository, stringsProvider, scope, dispatchersProvider);
  }
}
