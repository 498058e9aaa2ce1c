/*
 * Builds AddAddressDeliveryPresenter instances for Dagger from seven providers: a router, the
 * order-ahead repository, localized strings, a user UUID source, an events listener, a coroutine
 * scope and dispatchers. The constructor and create only store the providers without calling them.
 * Each get() pulls one value from every provider and hands them to newInstance, which calls the
 * presenter constructor. The factory keeps no state beyond the providers, so whether presenters
 * share any dependency is decided by how those providers are scoped.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.di.UserUuidProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.addaddressdelivery.contract.AddAddressDeliveryContract;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class AddAddressDeliveryPresenter_Factory implements Factory<AddAddressDeliveryPresenter> {
  /**
   * Providers are held instead of values so that nothing is resolved until get() runs; every field
   * is final and set once in the constructor.
   */
  public final Provider<AddAddressDeliveryContract.Router> routerProvider;

  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<UserUuidProvider> userUuidProvider;

  public final Provider<EmbraceEventsListener> embraceEventsListenerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public AddAddressDeliveryPresenter_Factory(
      Provider<AddAddressDeliveryContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<UserUuidProvider> userUuidProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.userUuidProvider = userUuidProvider;
    this.embraceEventsListenerProvider = embraceEventsListenerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls each provider once, in field order, on every invocation, so two get() calls build two
   * presenters; if any provider throws, no presenter is created.
   */
  @Override
  public AddAddressDeliveryPresenter get() {
    return newInstance(routerProvider.get(), repositoryProvider.get(), localizedStringsProvider.get(), userUuidProvider.get(), embraceEventsListenerProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same as the constructor, with identical parameter order; it only wraps the providers and
   * resolves none of them.
   */
  public static AddAddressDeliveryPresenter_Factory create(
      Provider<AddAddressDeliveryContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<UserUuidProvider> userUuidProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AddAddressDeliveryPresenter_Factory(routerProvider, repositoryProvider, localizedStringsProvider, userUuidProvider, embraceEventsListenerProvider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Takes already resolved dependencies and passes them positionally to the presenter constructor,
   * so this parameter order must track that constructor's order.
   */
  public static AddAddressDeliveryPresenter newInstance(AddAddressDeliveryContract.Router router,
      OrderAheadRepository repository, LocalizedStringsProvider localizedStringsProvider,
      UserUuidProvider userUuidProvider, EmbraceEventsListener embraceEventsListener,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new AddAddressDeliveryPresenter(router, repository, localizedStringsProvider, userUuidProvider, embraceEventsListener, coroutineScope, dispatchersProvider);
  }
}
