/*
 * Produces HqoUniversalHeaderInterceptor from four inputs: a Context, SharedPreferences, a
 * UserInfoDao and a BuildingDao. It takes the same two DAO types as the building header factory,
 * plus a Context and preferences. The constructor or create stores the providers, and get resolves
 * each once per call. The static method forwards to
 * ApplicationModule.Companion.provideHqoUniversalHeaderInterceptor and rejects null.
 */
package com.brilatix.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideHqoUniversalHeaderInterceptorFactory implements Factory<HqoUniversalHeaderInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  public ApplicationModule_Companion_ProvideHqoUniversalHeaderInterceptorFactory(
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingDaoProvider = buildingDaoProvider;
  }

  @Override
  public HqoUniversalHeaderInterceptor get() {
    // Resolution follows the argument order: context, preferences, user info DAO, building DAO. If
    // a DAO provider throws, the earlier values have already been obtained, but no interceptor is
    // built.
    return provideHqoUniversalHeaderInterceptor(contextProvider.get(), preferencesProvider.get(), userInfoDaoProvider.get(), buildingDaoProvider.get());
  }

  public static ApplicationModule_Companion_ProvideHqoUniversalHeaderInterceptorFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    return new ApplicationModule_Companion_ProvideHqoUniversalHeaderInterceptorFactory(contextProvider, preferencesProvider, userInfoDaoProvider, buildingDaoProvider);
  }

  public static HqoUniversalHeaderInterceptor provideHqoUniversalHeaderInterceptor(Context context,
      SharedPreferences preferences, UserInfoDao userInfoDao, BuildingDao buildingDao) {
    // Callers that already hold the four values can use this method without a factory, and it
    // performs the same null check as get.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideHqoUniversalHeaderInterceptor(context, preferences, userInfoDao, buildingDao));
  }
}
