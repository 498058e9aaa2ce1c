/*
 * Builds UniversalHeadersProviderImpl instances for Dagger from four providers: a Context,
 * SharedPreferences, a UserInfoDao and a BuildingDao. create only stores the providers, and
 * nothing is resolved until get is called. get then asks each provider for a value and passes them
 * to newInstance in that fixed order. newInstance is the one place that calls the constructor, so
 * the provider path and direct callers both build the object the same way.
 */
package com.brilatix.app.interceptors;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UniversalHeadersProviderImpl_Factory implements Factory<UniversalHeadersProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory never triggers
   * creation of its dependencies.
   */
  public UniversalHeadersProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingDaoProvider = buildingDaoProvider;
  }

  @Override
  public UniversalHeadersProviderImpl get() {
    // Every call asks all four providers again, so whether the objects are shared across calls
    // depends only on how those providers are scoped.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), userInfoDaoProvider.get(), buildingDaoProvider.get());
  }

  public static UniversalHeadersProviderImpl_Factory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    return new UniversalHeadersProviderImpl_Factory(contextProvider, sharedPreferencesProvider, userInfoDaoProvider, buildingDaoProvider);
  }

  /**
   * Takes ready-made values instead of providers, for callers that already hold the dependencies.
   */
  public static UniversalHeadersProviderImpl newInstance(Context context,
      SharedPreferences sharedPreferences, UserInfoDao userInfoDao, BuildingDao buildingDao) {
    return new UniversalHeadersProviderImpl(context, sharedPreferences, userInfoDao, buildingDao);
  }
}
