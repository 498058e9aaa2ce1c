/*
 * Produces the PaymentsProxyApiService for Dagger through the companion provideApiService method
 * of PaymentMethodModule. Both dependencies, a Context and a ProxyApiServiceInfoProvider, are
 * pulled from their Providers only when get() runs, so a fresh service is built on each call.
 * PaymentMethodRepositoryImpl_Factory takes this service type as its input.
 */
package com.brilatix.miniappsdk.modules.payment.di;

import android.content.Context;

import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider;
import com.brilatix.miniappsdk.services.PaymentsProxyApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodModule_Companion_ProvideApiServiceFactory implements Factory<PaymentsProxyApiService> {
  public final Provider<Context> contextProvider;

  public final Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider;

  public PaymentMethodModule_Companion_ProvideApiServiceFactory(Provider<Context> contextProvider,
      Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider) {
    this.contextProvider = contextProvider;
    this.proxyApiServiceInfoProvider = proxyApiServiceInfoProvider;
  }

  @Override
  public PaymentsProxyApiService get() {
    return provideApiService(contextProvider.get(), proxyApiServiceInfoProvider.get());
  }

  // create only stores the providers; no dependency is resolved until get() runs.
  public static PaymentMethodModule_Companion_ProvideApiServiceFactory create(
      Provider<Context> contextProvider,
      Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider) {
    return new PaymentMethodModule_Companion_ProvideApiServiceFactory(contextProvider, proxyApiServiceInfoProvider);
  }

  // Usable without a factory instance; it wraps the module call in checkNotNullFromProvides, so a
  // null service fails fast with a NullPointerException.
  public static PaymentsProxyApiService provideApiService(Context context,
      ProxyApiServiceInfoProvider proxyApiServiceInfoProvider) {
    return Preconditions.checkNotNullFromProvides(PaymentMethodModule.Companion.provideApiService(context, proxyApiServiceInfoProvider));
  }
}
