/*
 * Gives Dagger a HomeScreenContentDao by reading the HomeScreenContentDatabase from its provider
 * and passing it to HomeScreenContentModule.Companion.provideHomeScreenContentDao. The static
 * method performs the module call and rejects a null DAO.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory implements Factory<HomeScreenContentDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomeScreenContentDao get() {
    // Each call goes through the provider and the module again; this class holds no DAO between
    // calls.
    return provideHomeScreenContentDao(databaseProvider.get());
  }

  public static HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory create(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    // Equivalent to the constructor; the provider is stored, not called.
    return new HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory(databaseProvider);
  }

  public static HomeScreenContentDao provideHomeScreenContentDao(HomeScreenContentDatabase database) {
    // Callable directly with a database already in hand, bypassing the provider; a null from the
    // module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideHomeScreenContentDao(database));
  }
}
