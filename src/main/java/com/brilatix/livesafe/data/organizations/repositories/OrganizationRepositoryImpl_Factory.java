/*
 * Builds OrganizationRepositoryImpl objects for Dagger. get() resolves an OrganizationApiService
 * from the injected Provider and hands it to the static newInstance, which calls the constructor.
 * Both the factory path and direct static callers therefore construct the repository the same way.
 */
package com.brilatix.livesafe.data.organizations.repositories;

import com.brilatix.livesafe.data.organizations.services.OrganizationApiService;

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
public final class OrganizationRepositoryImpl_Factory implements Factory<OrganizationRepositoryImpl> {
  public final Provider<OrganizationApiService> apiServiceProvider;

  public OrganizationRepositoryImpl_Factory(Provider<OrganizationApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrganizationRepositoryImpl get() {
    // Each call constructs a new repository around whatever the provider returns at that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static OrganizationRepositoryImpl_Factory create(
      Provider<OrganizationApiService> apiServiceProvider) {
    return new OrganizationRepositoryImpl_Factory(apiServiceProvider);
  }

  // Static, so a repository can be built from an existing service without creating a factory.
  public static OrganizationRepositoryImpl newInstance(OrganizationApiService apiService) {
    return new OrganizationRepositoryImpl(apiService);
  }
}
