/*
 * Builds CountryPickerPresenter instances for Dagger from three providers: the order-ahead
 * repository, a coroutine scope and dispatchers. Construction only stores the providers; get()
 * resolves all three and passes them to newInstance, which calls the presenter constructor in that
 * same order.
 */
package com.brilatix.orderahead.modules.countrypicker.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class CountryPickerPresenter_Factory implements Factory<CountryPickerPresenter> {
  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public CountryPickerPresenter_Factory(Provider<OrderAheadRepository> repositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves repository, scope and dispatchers in that order on every call and returns a new
   * presenter each time; a provider that throws stops construction.
   */
  @Override
  public CountryPickerPresenter get() {
    return newInstance(repositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor; no provider is called here.
   */
  public static CountryPickerPresenter_Factory create(
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CountryPickerPresenter_Factory(repositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * For callers that already hold the three dependencies; the argument order matches the presenter
   * constructor.
   */
  public static CountryPickerPresenter newInstance(OrderAheadRepository repository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new CountryPickerPresenter(repository, coroutineScope, dispatchersProvider);
  }
}
