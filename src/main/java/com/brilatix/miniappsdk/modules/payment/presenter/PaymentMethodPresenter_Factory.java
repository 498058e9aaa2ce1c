/*
 * Constructs PaymentMethodPresenter objects for Dagger from three injected parts: a Context, the
 * PaymentMethodContract.Router and a PaymentMethodRepository. get() resolves each Provider in
 * constructor order and forwards the values to newInstance, which calls the presenter constructor
 * directly.
 */
package com.brilatix.miniappsdk.modules.payment.presenter;

import android.content.Context;

import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract;
import com.brilatix.miniappsdk.services.PaymentMethodRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodPresenter_Factory implements Factory<PaymentMethodPresenter> {
  public final Provider<Context> contextProvider;

  // Typed by the contract interface, so the presenter receives whatever the graph binds to
  // PaymentMethodContract.Router.
  public final Provider<PaymentMethodContract.Router> routerProvider;

  public final Provider<PaymentMethodRepository> repositoryProvider;

  public PaymentMethodPresenter_Factory(Provider<Context> contextProvider,
      Provider<PaymentMethodContract.Router> routerProvider,
      Provider<PaymentMethodRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentMethodPresenter get() {
    // Each provider is called once at this point, so every presenter gets whatever those providers
    // return on this call.
    return newInstance(contextProvider.get(), routerProvider.get(), repositoryProvider.get());
  }

  public static PaymentMethodPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PaymentMethodContract.Router> routerProvider,
      Provider<PaymentMethodRepository> repositoryProvider) {
    return new PaymentMethodPresenter_Factory(contextProvider, routerProvider, repositoryProvider);
  }

  public static PaymentMethodPresenter newInstance(Context context,
      PaymentMethodContract.Router router, PaymentMethodRepository repository) {
    return new PaymentMethodPresenter(context, router, repository);
  }
}
