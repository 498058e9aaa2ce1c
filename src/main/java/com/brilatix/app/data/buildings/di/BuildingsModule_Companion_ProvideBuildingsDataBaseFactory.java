/*
 * Supplies the BuildingsDatabase by resolving an Android Context from its provider on each get()
 * and passing it to BuildingsModule.Companion.provideBuildingsDataBase, turning a null result into
 * a NullPointerException.
 */
package com.brilatix.app.data.buildings.di;

import android.content.Context;

import com.brilatix.app.data.buildings.database.BuildingsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; this class holds no instance, so two get() calls run
 * the module method twice unless the holder caches the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildingsModule_Companion_ProvideBuildingsDataBaseFactory implements Factory<BuildingsDatabase> {
  public final Provider<Context> contextProvider;

  public BuildingsModule_Companion_ProvideBuildingsDataBaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildingsDatabase get() {
    return provideBuildingsDataBase(contextProvider.get());
  }

  public static BuildingsModule_Companion_ProvideBuildingsDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new BuildingsModule_Companion_ProvideBuildingsDataBaseFactory(contextProvider);
  }

  // Static, so a caller that already has a Context can run the module method and its null check
  // without going through a provider.
  public static BuildingsDatabase provideBuildingsDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(BuildingsModule.Companion.provideBuildingsDataBase(context));
  }
}
