/*
 * Supplies MenuPresenter instances to Dagger from seven stored providers. Each get() call asks
 * every provider for one value and hands all seven to newInstance, which calls the presenter's
 * constructor. Nothing is cached, so each get() returns a new presenter; any sharing of the
 * router, repository, scope or dispatchers between presenters comes from how those providers are
 * bound.
 */
package com.brilatix.orderahead.modules.menu.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.di.TrackEventListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.menu.contract.MenuContract;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  public final Provider<MenuContract.Router> routerProvider;

  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<EmbraceEventsListener> embraceEventsListenerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackEventListener> trackEventListenerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Stores the providers unread, so building this factory creates none of the presenter's
   * dependencies.
   */
  public MenuPresenter_Factory(Provider<MenuContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackEventListener> trackEventListenerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.embraceEventsListenerProvider = embraceEventsListenerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackEventListenerProvider = trackEventListenerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MenuPresenter get() {
    // Java evaluates these provider calls left to right. If, say, localizedStringsProvider throws,
    // the track listener, scope and dispatchers providers are skipped and the exception reaches
    // the caller with no presenter built.
    return newInstance(routerProvider.get(), repositoryProvider.get(), embraceEventsListenerProvider.get(), localizedStringsProvider.get(), trackEventListenerProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static MenuPresenter_Factory create(Provider<MenuContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackEventListener> trackEventListenerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MenuPresenter_Factory(routerProvider, repositoryProvider, embraceEventsListenerProvider, localizedStringsProvider, trackEventListenerProvider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Forwards ready values to MenuPresenter's constructor by position without using any provider,
   * so this parameter order must stay in step with that constructor.
   */
  public static MenuPresenter newInstance(MenuContract.Router router,
      OrderAheadRepository repository, EmbraceEventsListener embraceEventsListener,
      LocalizedStringsProvider localizedStringsProvider, TrackEventListener trackEventListener,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new MenuPresenter(router, repository, embraceEventsListener, localizedStringsProvider, trackEventListener, coroutineScope, dispatchersProvider);
  }
}
