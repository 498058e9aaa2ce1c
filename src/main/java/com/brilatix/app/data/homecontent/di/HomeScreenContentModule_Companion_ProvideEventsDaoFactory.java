/*
 * Hands out an EventsDao by taking the HomeScreenContentDatabase from its provider and asking
 * HomeScreenContentModule.Companion.provideEventsDao for the DAO. A DAO can only be made once that
 * database is available.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.EventsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenContentModule_Companion_ProvideEventsDaoFactory implements Factory<EventsDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideEventsDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventsDao get() {
    // The database provider is resolved on every call, so the DAO comes from whichever database
    // that provider returns at that moment.
    return provideEventsDao(databaseProvider.get());
  }

  public static HomeScreenContentModule_Companion_ProvideEventsDaoFactory create(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    return new HomeScreenContentModule_Companion_ProvideEventsDaoFactory(databaseProvider);
  }

  public static EventsDao provideEventsDao(HomeScreenContentDatabase database) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideEventsDao(database));
  }
}
