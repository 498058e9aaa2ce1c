/*
 * Builds OrderAheadRepositoryImpl for Dagger: get takes an OrderAheadApiService from the held
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package com.brilatix.orderahead.data.repositories;

import com.brilatix.orderahead.data.services.OrderAheadApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderAheadRepositoryImpl_Factory implements Factory<OrderAheadRepositoryImpl> {
  public final Provider<OrderAheadApiService> apiServiceProvider;

  public OrderAheadRepositoryImpl_Factory(Provider<OrderAheadApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderAheadRepositoryImpl get() {
    // Nothing is cached, so each get constructs a separate repository object.
    return newInstance(apiServiceProvider.get());
  }

  public static OrderAheadRepositoryImpl_Factory create(
      Provider<OrderAheadApiService> apiServiceProvider) {
    return new OrderAheadRepositoryImpl_Factory(apiServiceProvider);
  }

  // Public and static so a caller holding an API service can build the repository without a
  // provider.
  public static OrderAheadRepositoryImpl newInstance(OrderAheadApiService apiService) {
    return new OrderAheadRepositoryImpl(apiService);
  }
}
