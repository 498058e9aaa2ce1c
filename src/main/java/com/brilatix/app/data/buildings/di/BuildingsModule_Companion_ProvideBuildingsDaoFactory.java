/*
 * Supplies the building DAO by asking the database provider for a BuildingsDatabase on each get()
 * and passing it to BuildingsModule.Companion.provideBuildingsDao, rejecting a null result.
 */
package com.brilatix.app.data.buildings.di;

import com.brilatix.app.data.buildings.database.BuildingsDatabase;
import com.brilatix.app.data.buildings.database.dao.BuildingDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildingsModule_Companion_ProvideBuildingsDaoFactory implements Factory<BuildingDao> {
  // Resolved only inside get(), so no database instance is requested when this factory is
  // constructed.
  public final Provider<BuildingsDatabase> buildingsDatabaseProvider;

  public BuildingsModule_Companion_ProvideBuildingsDaoFactory(
      Provider<BuildingsDatabase> buildingsDatabaseProvider) {
    this.buildingsDatabaseProvider = buildingsDatabaseProvider;
  }

  @Override
  public BuildingDao get() {
    return provideBuildingsDao(buildingsDatabaseProvider.get());
  }

  public static BuildingsModule_Companion_ProvideBuildingsDaoFactory create(
      Provider<BuildingsDatabase> buildingsDatabaseProvider) {
    return new BuildingsModule_Companion_ProvideBuildingsDaoFactory(buildingsDatabaseProvider);
  }

  public static BuildingDao provideBuildingsDao(BuildingsDatabase buildingsDatabase) {
    // The DAO comes from whatever database instance the provider returns, so it follows that
    // provider's lifetime; a null return makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BuildingsModule.Companion.provideBuildingsDao(buildingsDatabase));
  }
}
