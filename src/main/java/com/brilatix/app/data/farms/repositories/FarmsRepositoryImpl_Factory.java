/*
 * Creates FarmsRepositoryImpl instances around a FarmsApiService read from its provider on each
 * get(); no scope is recorded, so every call yields a new repository.
 */
package com.brilatix.app.data.farms.repositories;

import com.brilatix.app.data.farms.services.FarmsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FarmsRepositoryImpl_Factory implements Factory<FarmsRepositoryImpl> {
  public final Provider<FarmsApiService> farmsApiServiceProvider;

  public FarmsRepositoryImpl_Factory(Provider<FarmsApiService> farmsApiServiceProvider) {
    this.farmsApiServiceProvider = farmsApiServiceProvider;
  }

  @Override
  public FarmsRepositoryImpl get() {
    return newInstance(farmsApiServiceProvider.get());
  }

  public static FarmsRepositoryImpl_Factory create(
      Provider<FarmsApiService> farmsApiServiceProvider) {
    return new FarmsRepositoryImpl_Factory(farmsApiServiceProvider);
  }

  /**
   * Direct constructor call with no null check, for callers that already hold the service and want
   * to bypass the provider.
   */
  public static FarmsRepositoryImpl newInstance(FarmsApiService farmsApiService) {
    return new FarmsRepositoryImpl(farmsApiService);
  }
}
