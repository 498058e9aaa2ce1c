/*
 * Supplies ShuttleRepositoryImpl instances: get() resolves one ShuttleApiService from its provider
 * and passes it through newInstance to the constructor, building a fresh repository on every call.
 */
package com.brilatix.app.data.shuttle.repositories;

import com.brilatix.app.data.shuttle.services.ShuttleApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope marks the binding unscoped, and nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShuttleRepositoryImpl_Factory implements Factory<ShuttleRepositoryImpl> {
  public final Provider<ShuttleApiService> shuttleApiServiceProvider;

  public ShuttleRepositoryImpl_Factory(Provider<ShuttleApiService> shuttleApiServiceProvider) {
    this.shuttleApiServiceProvider = shuttleApiServiceProvider;
  }

  @Override
  public ShuttleRepositoryImpl get() {
    return newInstance(shuttleApiServiceProvider.get());
  }

  public static ShuttleRepositoryImpl_Factory create(
      Provider<ShuttleApiService> shuttleApiServiceProvider) {
    return new ShuttleRepositoryImpl_Factory(shuttleApiServiceProvider);
  }

  /**
   * Callers that already hold a service can build the repository here directly, skipping the
   * provider.
   */
  public static ShuttleRepositoryImpl newInstance(ShuttleApiService shuttleApiService) {
    return new ShuttleRepositoryImpl(shuttleApiService);
  }
}
