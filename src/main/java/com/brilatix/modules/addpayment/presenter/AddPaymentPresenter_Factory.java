/*
 * Supplies AddPaymentPresenter instances from six providers: a router, payments and tracking
 * repositories, localized strings, a coroutine scope and a dispatchers provider. get asks each
 * provider once, in constructor order, and hands the values to newInstance, which calls the
 * presenter constructor. Nothing is cached, so each get yields a new presenter. create and
 * newInstance are static entry points for wiring code that holds providers or plain values.
 */
package com.brilatix.modules.addpayment.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.addpayment.contract.AddPaymentContract;
import com.brilatix.services.PaymentsRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the two qualifier annotations on dependencies of the presenter constructor. The coroutine
 * scope and dispatchers provider it receives therefore come from those qualified bindings, not
 * from an unqualified CoroutineScope or DispatchersProvider.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class AddPaymentPresenter_Factory implements Factory<AddPaymentPresenter> {
  public final Provider<AddPaymentContract.Router> routerProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  // The scope is passed through as given; this factory neither creates nor cancels it.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public AddPaymentPresenter_Factory(Provider<AddPaymentContract.Router> routerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddPaymentPresenter get() {
    // Providers are queried left to right on every call, so an uncached provider produces new
    // dependencies for each presenter.
    return newInstance(routerProvider.get(), paymentsRepositoryProvider.get(), trackRepositoryProvider.get(), localizedStringsProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static AddPaymentPresenter_Factory create(
      Provider<AddPaymentContract.Router> routerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AddPaymentPresenter_Factory(routerProvider, paymentsRepositoryProvider, trackRepositoryProvider, localizedStringsProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static AddPaymentPresenter newInstance(AddPaymentContract.Router router,
      PaymentsRepository paymentsRepository, TrackRepository trackRepository,
      LocalizedStringsProvider localizedStringsProvider, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new AddPaymentPresenter(router, paymentsRepository, trackRepository, localizedStringsProvider, coroutineScope, dispatchersProvider);
  }
}
