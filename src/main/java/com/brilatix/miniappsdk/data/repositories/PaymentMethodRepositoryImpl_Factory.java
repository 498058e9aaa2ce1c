/*
 * Supplies PaymentMethodRepositoryImpl instances to Dagger by pairing a Provider of the payments
 * proxy service with the repository's one-argument constructor; get() resolves the service and
 * hands it to newInstance.
 */
package com.brilatix.miniappsdk.data.repositories;

import com.brilatix.miniappsdk.services.PaymentsProxyApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodRepositoryImpl_Factory implements Factory<PaymentMethodRepositoryImpl> {
  public final Provider<PaymentsProxyApiService> paymentsProxyApiServiceProvider;

  public PaymentMethodRepositoryImpl_Factory(
      Provider<PaymentsProxyApiService> paymentsProxyApiServiceProvider) {
    this.paymentsProxyApiServiceProvider = paymentsProxyApiServiceProvider;
  }

  @Override
  public PaymentMethodRepositoryImpl get() {
    return newInstance(paymentsProxyApiServiceProvider.get());
  }

  public static PaymentMethodRepositoryImpl_Factory create(
      Provider<PaymentsProxyApiService> paymentsProxyApiServiceProvider) {
    return new PaymentMethodRepositoryImpl_Factory(paymentsProxyApiServiceProvider);
  }

  // Static entry point that skips the provider, so callers that already hold a service can build
  // the repository directly; the argument goes straight to the constructor.
  public static PaymentMethodRepositoryImpl newInstance(
      PaymentsProxyApiService paymentsProxyApiService) {
    return new PaymentMethodRepositoryImpl(paymentsProxyApiService);
  }
}
