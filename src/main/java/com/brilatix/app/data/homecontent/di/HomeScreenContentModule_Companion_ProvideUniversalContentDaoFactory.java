/*
 * Hands Dagger a UniversalContentDao. get resolves the HomeScreenContentDatabase provider and
 * forwards the database to HomeScreenContentModule.Companion.provideUniversalContentDao. The
 * module must return a non-null DAO, or the call fails.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory implements Factory<UniversalContentDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UniversalContentDao get() {
    // Because the provider is resolved here and not at construction, the DAO reflects whatever
    // database the provider yields when the call is made.
    return provideUniversalContentDao(databaseProvider.get());
  }

  public static HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory create(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    // Wraps the provider without calling it, so building the factory never touches the database.
    return new HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory(databaseProvider);
  }

  public static UniversalContentDao provideUniversalContentDao(
      HomeScreenContentDatabase database) {
    // A null DAO from the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideUniversalContentDao(database));
  }
}
