/*
 * Produces the UtilityButtonDao by resolving the UtilityButtonsDatabase provider and passing the
 * database to TraitsModule.Companion.provideDao, which must not return null. This class keeps no
 * instance, so each get() call goes through the module again.
 */
package com.brilatix.app.data.traits.di;

import com.brilatix.app.data.traits.database.UtilityButtonsDatabase;
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TraitsModule_Companion_ProvideDaoFactory implements Factory<UtilityButtonDao> {
  public final Provider<UtilityButtonsDatabase> utilityButtonsDatabaseProvider;

  public TraitsModule_Companion_ProvideDaoFactory(
      Provider<UtilityButtonsDatabase> utilityButtonsDatabaseProvider) {
    this.utilityButtonsDatabaseProvider = utilityButtonsDatabaseProvider;
  }

  @Override
  public UtilityButtonDao get() {
    // The database provider is resolved on every call, so the DAO comes from whatever database
    // that provider returns at that moment.
    return provideDao(utilityButtonsDatabaseProvider.get());
  }

  public static TraitsModule_Companion_ProvideDaoFactory create(
      Provider<UtilityButtonsDatabase> utilityButtonsDatabaseProvider) {
    return new TraitsModule_Companion_ProvideDaoFactory(utilityButtonsDatabaseProvider);
  }

  public static UtilityButtonDao provideDao(UtilityButtonsDatabase utilityButtonsDatabase) {
    // A null DAO from the module raises a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(TraitsModule.Companion.provideDao(utilityButtonsDatabase));
  }
}
