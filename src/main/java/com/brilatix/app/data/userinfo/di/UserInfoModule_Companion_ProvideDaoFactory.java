/*
 * Supplies the user-info DAO. Each get() asks the database provider for a UserInfoDatabase and
 * passes it to UserInfoModule.Companion.provideDao. A null DAO from the module becomes a
 * NullPointerException, and no DAO is cached here despite the recorded singleton scope.
 */
package com.brilatix.app.data.userinfo.di;

import com.brilatix.app.data.userinfo.database.UserInfoDatabase;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserInfoModule_Companion_ProvideDaoFactory implements Factory<UserInfoDao> {
  public final Provider<UserInfoDatabase> databaseProvider;

  public UserInfoModule_Companion_ProvideDaoFactory(Provider<UserInfoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserInfoDao get() {
    // The database provider is queried again on every call. Whether successive DAOs share one
    // database object therefore depends on that provider, not on this class.
    return provideDao(databaseProvider.get());
  }

  public static UserInfoModule_Companion_ProvideDaoFactory create(
      Provider<UserInfoDatabase> databaseProvider) {
    return new UserInfoModule_Companion_ProvideDaoFactory(databaseProvider);
  }

  public static UserInfoDao provideDao(UserInfoDatabase database) {
    // The null check means a module that returns null fails here, at injection time, rather than
    // later at first use of the DAO.
    return Preconditions.checkNotNullFromProvides(UserInfoModule.Companion.provideDao(database));
  }
}
