/*
 * Provides a SanitizedTagDao to Dagger. The DAO type comes from the richtext package, but this
 * factory obtains it from the HomeScreenContentDatabase through
 * HomeScreenContentModule.Companion.provideSanitizedTagDao.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory implements Factory<SanitizedTagDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SanitizedTagDao get() {
    // The database provider is asked for the database on every call, and nothing is kept
    // afterwards.
    return provideSanitizedTagDao(databaseProvider.get());
  }

  public static HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory create(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    // Stores the provider only; no database is opened or requested here.
    return new HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory(databaseProvider);
  }

  public static SanitizedTagDao provideSanitizedTagDao(HomeScreenContentDatabase database) {
    // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideSanitizedTagDao(database));
  }
}
