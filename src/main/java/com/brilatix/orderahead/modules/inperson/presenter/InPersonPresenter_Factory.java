/*
 * Supplies InPersonPresenter instances to Dagger. The constructor, or create, keeps six providers;
 * each get() call asks every provider for a value and passes the six values to newInstance, which
 * calls the presenter's constructor. Nothing is cached here, so every get() builds a new
 * presenter. Whether the router, repository, scope and other dependencies are shared between
 * presenters depends on how those providers are bound.
 */
package com.brilatix.orderahead.modules.inperson.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.inperson.contract.InPersonContract;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class InPersonPresenter_Factory implements Factory<InPersonPresenter> {
  public final Provider<InPersonContract.Router> routerProvider;

  public final Provider<EmbraceEventsListener> embraceEventsListenerProvider;

  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Keeps the providers without reading them, so no dependency is created or touched until get()
   * is called.
   */
  public InPersonPresenter_Factory(Provider<InPersonContract.Router> routerProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.embraceEventsListenerProvider = embraceEventsListenerProvider;
    this.repositoryProvider = repositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InPersonPresenter get() {
    // Java evaluates the provider calls left to right. If one of them throws, the providers after
    // it are never called and no presenter is created.
    return newInstance(routerProvider.get(), embraceEventsListenerProvider.get(), repositoryProvider.get(), localizedStringsProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static InPersonPresenter_Factory create(
      Provider<InPersonContract.Router> routerProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new InPersonPresenter_Factory(routerProvider, embraceEventsListenerProvider, repositoryProvider, localizedStringsProvider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Builds the presenter directly from ready values and skips the providers. Values are forwarded
   * by position, so this parameter order must match InPersonPresenter's constructor exactly.
   */
  public static InPersonPresenter newInstance(InPersonContract.Router router,
      EmbraceEventsListener embraceEventsListener, OrderAheadRepository repository,
      LocalizedStringsProvider localizedStringsProvider, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new InPersonPresenter(router, embraceEventsListener, repository, localizedStringsProvider, coroutineScope, dispatchersProvider);
  }
}
