/*
 * Builds AmenitiesRepositoryImpl objects for Dagger from an API service and an amenity DAO. get()
 * pulls one instance from each stored provider and hands both to newInstance, which calls the
 * repository constructor, so every get() call produces a new repository. create() is the static
 * way to build the factory from its two providers.
 */
package com.brilatix.app.data.amenities.repositories;

import com.brilatix.app.data.amenities.database.dao.AmenityDao;
import com.brilatix.app.data.amenities.services.AmenitiesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmenitiesRepositoryImpl_Factory implements Factory<AmenitiesRepositoryImpl> {
  public final Provider<AmenitiesApiService> apiServiceProvider;

  public final Provider<AmenityDao> amenityDaoProvider;

  public AmenitiesRepositoryImpl_Factory(Provider<AmenitiesApiService> apiServiceProvider,
      Provider<AmenityDao> amenityDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.amenityDaoProvider = amenityDaoProvider;
  }

  @Override
  public AmenitiesRepositoryImpl get() {
    // Providers are resolved in argument order, API service first and DAO second, and newInstance
    // receives them in that same order.
    return newInstance(apiServiceProvider.get(), amenityDaoProvider.get());
  }

  public static AmenitiesRepositoryImpl_Factory create(Provider<AmenitiesApiService> apiServiceProvider,
      Provider<AmenityDao> amenityDaoProvider) {
    return new AmenitiesRepositoryImpl_Factory(apiServiceProvider, amenityDaoProvider);
  }

  public static AmenitiesRepositoryImpl newInstance(AmenitiesApiService apiService,
      AmenityDao amenityDao) {
    return new AmenitiesRepositoryImpl(apiService, amenityDao);
  }
}
