package com.brilatix.app.data.garvarel.repositories;

import com.brilatix.app.data.garvarel.services.GarvaRelApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for GarvaRelRepositoryImpl; the API service provider is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarvaRelRepositoryImpl_Factory implements Factory<GarvaRelRepositoryImpl> {
  public final Provider<GarvaRelApiService> apiServiceProvider;

  public GarvaRelRepositoryImpl_Factory(Provider<GarvaRelApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GarvaRelRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static GarvaRelRepositoryImpl_Factory create(Provider<GarvaRelApiService> apiServiceProvider) {
    return new GarvaRelRepositoryImpl_Factory(apiServiceProvider);
  }

  public static GarvaRelRepositoryImpl newInstance(GarvaRelApiService apiService) {
    return new GarvaRelRepositoryImpl(apiService);
  }
}
