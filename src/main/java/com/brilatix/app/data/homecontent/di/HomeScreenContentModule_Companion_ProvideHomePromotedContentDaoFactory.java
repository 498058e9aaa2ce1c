/*
 * Supplies a HomePromotedContentDao to Dagger. The single database provider is resolved inside
 * get, and the database goes to HomeScreenContentModule.Companion.provideHomePromotedContentDao,
 * whose non-null result is returned.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory implements Factory<HomePromotedContentDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomePromotedContentDao get() {
    // The database is obtained at call time, so a failure in its provider surfaces here, before
    // the module is asked for the DAO.
    return provideHomePromotedContentDao(databaseProvider.get());
  }

  public static HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory create(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    // Creating the factory calls nothing on the provider, so it is cheap and has no side effects.
    return new HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory(databaseProvider);
  }

  public static HomePromotedContentDao provideHomePromotedContentDao(
      HomeScreenContentDatabase database) {
    // A null DAO from the module causes a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideHomePromotedContentDao(database));
  }
}
