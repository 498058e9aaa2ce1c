/*
 * Supplies OrderAheadApiService to Dagger by fetching an OrderAheadApiServiceInfoProvider from its
 * provider and handing it to provideApiService on OrderAheadModule's companion object. The static
 * provideApiService delegates to that companion method and rejects a null result.
 */
package com.brilatix.orderahead.data.di;

import com.brilatix.orderahead.data.services.OrderAheadApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderAheadModule_Companion_ProvideApiServiceFactory implements Factory<OrderAheadApiService> {
  public final Provider<OrderAheadApiServiceInfoProvider> infoProvider;

  public OrderAheadModule_Companion_ProvideApiServiceFactory(
      Provider<OrderAheadApiServiceInfoProvider> infoProvider) {
    this.infoProvider = infoProvider;
  }

  @Override
  public OrderAheadApiService get() {
    // A new info object is requested from the provider on each get before the service is built.
    return provideApiService(infoProvider.get());
  }

  public static OrderAheadModule_Companion_ProvideApiServiceFactory create(
      Provider<OrderAheadApiServiceInfoProvider> infoProvider) {
    return new OrderAheadModule_Companion_ProvideApiServiceFactory(infoProvider);
  }

  public static OrderAheadApiService provideApiService(OrderAheadApiServiceInfoProvider info) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(OrderAheadModule.Companion.provideApiService(info));
  }
}
