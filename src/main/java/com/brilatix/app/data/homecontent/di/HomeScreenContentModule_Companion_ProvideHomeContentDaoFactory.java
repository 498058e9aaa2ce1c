/*
 * Produces a HomeContentDao for Dagger. get fetches the HomeScreenContentDatabase from its
 * provider and lets HomeScreenContentModule.Companion.provideHomeContentDao derive the DAO from
 * it, refusing a null result.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory implements Factory<HomeContentDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomeContentDao get() {
    // No DAO is stored in this class; each call resolves the database again and asks the module
    // afresh.
    return provideHomeContentDao(databaseProvider.get());
  }

  public static HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory create(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    // Only wraps the provider; the database is not touched until get runs.
    return new HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory(databaseProvider);
  }

  public static HomeContentDao provideHomeContentDao(HomeScreenContentDatabase database) {
    // Null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideHomeContentDao(database));
  }
}
