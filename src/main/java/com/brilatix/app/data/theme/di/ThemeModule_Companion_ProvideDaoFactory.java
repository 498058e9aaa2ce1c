/*
 * Supplies the ThemeDao by resolving a ThemeDatabase from its provider and passing it to
 * ThemeModule.Companion.provideDao. The DAO therefore cannot exist until the database binding
 * resolves.
 */
package com.brilatix.app.data.theme.di;

import com.brilatix.app.data.theme.database.ThemeDatabase;
import com.brilatix.app.data.theme.database.dao.ThemeDao;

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
    "rawtypes"
})
public final class ThemeModule_Companion_ProvideDaoFactory implements Factory<ThemeDao> {
  public final Provider<ThemeDatabase> themeDatabaseProvider;

  public ThemeModule_Companion_ProvideDaoFactory(
      Provider<ThemeDatabase> themeDatabaseProvider) {
    this.themeDatabaseProvider = themeDatabaseProvider;
  }

  @Override
  public ThemeDao get() {
    // The database is resolved first and the DAO is derived from it on each call. No caching
    // happens here despite the Singleton metadata.
    return provideDao(themeDatabaseProvider.get());
  }

  public static ThemeModule_Companion_ProvideDaoFactory create(
      Provider<ThemeDatabase> themeDatabaseProvider) {
    return new ThemeModule_Companion_ProvideDaoFactory(themeDatabaseProvider);
  }

  public static ThemeDao provideDao(ThemeDatabase themeDatabase) {
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ThemeModule.Companion.provideDao(themeDatabase));
  }
}
