package com.brilatix.app.data.amenities.di;

import com.brilatix.app.data.amenities.database.AmenitiesDatabase;
import com.brilatix.app.data.amenities.database.dao.AmenityDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped binding of the amenity DAO, taken from the one database.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmenitiesModule_Companion_ProvideDaoFactory implements Factory<AmenityDao> {
  public final Provider<AmenitiesDatabase> dataBaseProvider;

  public AmenitiesModule_Companion_ProvideDaoFactory(Provider<AmenitiesDatabase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AmenityDao get() {
    return provideDao(dataBaseProvider.get());
  }

  public static AmenitiesModule_Companion_ProvideDaoFactory create(Provider<AmenitiesDatabase> dataBaseProvider) {
    return new AmenitiesModule_Companion_ProvideDaoFactory(dataBaseProvider);
  }

  public static AmenityDao provideDao(AmenitiesDatabase dataBase) {
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.Companion.provideDao(dataBase));
  }
}
