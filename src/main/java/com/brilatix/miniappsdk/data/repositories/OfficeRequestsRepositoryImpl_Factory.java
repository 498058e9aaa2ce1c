/*
 * Builds OfficeRequestsRepositoryImpl objects for Dagger. The factory holds a Provider for the
 * office proxy service, and on each get() it asks that provider for a service and passes it to the
 * repository constructor through newInstance.
 */
package com.brilatix.miniappsdk.data.repositories;

import com.brilatix.miniappsdk.services.OfficeProxyApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfficeRequestsRepositoryImpl_Factory implements Factory<OfficeRequestsRepositoryImpl> {
  public final Provider<OfficeProxyApiService> officeProxyApiServiceProvider;

  public OfficeRequestsRepositoryImpl_Factory(
      Provider<OfficeProxyApiService> officeProxyApiServiceProvider) {
    this.officeProxyApiServiceProvider = officeProxyApiServiceProvider;
  }

  @Override
  public OfficeRequestsRepositoryImpl get() {
    // A new repository is built on every call, and the service is fetched from the provider now
    // rather than when the factory was created.
    return newInstance(officeProxyApiServiceProvider.get());
  }

  public static OfficeRequestsRepositoryImpl_Factory create(
      Provider<OfficeProxyApiService> officeProxyApiServiceProvider) {
    return new OfficeRequestsRepositoryImpl_Factory(officeProxyApiServiceProvider);
  }

  public static OfficeRequestsRepositoryImpl newInstance(
      OfficeProxyApiService officeProxyApiService) {
    return new OfficeRequestsRepositoryImpl(officeProxyApiService);
  }
}
