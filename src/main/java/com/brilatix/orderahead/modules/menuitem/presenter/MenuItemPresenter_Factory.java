/*
 * Supplies MenuItemPresenter instances to Dagger. It keeps six providers and, on each get() call,
 * reads every one of them once and forwards the values to newInstance, which calls the presenter's
 * constructor. Because nothing is cached, every get() builds a new presenter. Whether the
 * repository, scope and other dependencies are the same objects across presenters depends on how
 * the providers are bound.
 */
package com.brilatix.orderahead.modules.menuitem.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.menuitem.contract.MenuItemContract;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class MenuItemPresenter_Factory implements Factory<MenuItemPresenter> {
  public final Provider<MenuItemContract.Router> routerProvider;

  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<EmbraceEventsListener> embraceEventsListenerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Keeps the providers without calling them; a null one fails only when get() later calls it.
   */
  public MenuItemPresenter_Factory(Provider<MenuItemContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.embraceEventsListenerProvider = embraceEventsListenerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MenuItemPresenter get() {
    // Providers are read in argument order. A provider that throws stops the remaining reads, and
    // no presenter is created.
    return newInstance(routerProvider.get(), repositoryProvider.get(), embraceEventsListenerProvider.get(), localizedStringsProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MenuItemPresenter_Factory create(
      Provider<MenuItemContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MenuItemPresenter_Factory(routerProvider, repositoryProvider, embraceEventsListenerProvider, localizedStringsProvider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Builds the presenter directly from ready values, skipping the providers. Values pass by
   * position, so this order must match MenuItemPresenter's constructor.
   */
  public static MenuItemPresenter newInstance(MenuItemContract.Router router,
      OrderAheadRepository repository, EmbraceEventsListener embraceEventsListener,
      LocalizedStringsProvider localizedStringsProvider, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new MenuItemPresenter(router, repository, embraceEventsListener, localizedStringsProvider, coroutineScope, dispatchersProvider);
  }
}
