/*
 * Supplies OfficeRequirementsProxyManagerImpl instances to Dagger: the factory stores a Provider
 * of OfficeRequestsRepository, and each get call fetches the repository and passes it to
 * newInstance, which constructs a new manager. create and the constructor only store the provider,
 * and newInstance lets a caller with a repository in hand skip the provider.
 */
package com.brilatix.miniappsdk.data.api;

import com.brilatix.miniappsdk.services.OfficeRequestsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OfficeRequirementsProxyManagerImpl_Factory implements Factory<OfficeRequirementsProxyManagerImpl> {
  public final Provider<OfficeRequestsRepository> requestsRepositoryProvider;

  public OfficeRequirementsProxyManagerImpl_Factory(
      Provider<OfficeRequestsRepository> requestsRepositoryProvider) {
    this.requestsRepositoryProvider = requestsRepositoryProvider;
  }

  @Override
  public OfficeRequirementsProxyManagerImpl get() {
    return newInstance(requestsRepositoryProvider.get());
  }

  public static OfficeRequirementsProxyManagerImpl_Factory create(
      Provider<OfficeRequestsRepository> requestsRepositoryProvider) {
    return new OfficeRequirementsProxyManagerImpl_Factory(requestsRepositoryProvider);
  }

  public static OfficeRequirementsProxyManagerImpl newInstance(
      OfficeRequestsRepository requestsRepository) {
    return new OfficeRequirementsProxyManagerImpl(requestsRepository);
  }
}
