/*
 * Builds HqoBuildingHeaderInterceptor objects from a UserInfoDao and a BuildingDao by calling
 * ApplicationModule.Companion.provideHqoBuildingHeaderInterceptor. The constructor and create take
 * the two DAO providers in that order, and get resolves them. The static method is the one path
 * into the module and adds a null check on its result.
 */
package com.brilatix.app.di;

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.interceptors.HqoBuildingHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideHqoBuildingHeaderInterceptorFactory implements Factory<HqoBuildingHeaderInterceptor> {
  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  public ApplicationModule_Companion_ProvideHqoBuildingHeaderInterceptorFactory(
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingDaoProvider = buildingDaoProvider;
  }

  @Override
  public HqoBuildingHeaderInterceptor get() {
    // The user info DAO is obtained before the building DAO, and every call invokes the module
    // method again. Despite the Singleton scope metadata, this class stores no interceptor.
    return provideHqoBuildingHeaderInterceptor(userInfoDaoProvider.get(), buildingDaoProvider.get());
  }

  public static ApplicationModule_Companion_ProvideHqoBuildingHeaderInterceptorFactory create(
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    return new ApplicationModule_Companion_ProvideHqoBuildingHeaderInterceptorFactory(userInfoDaoProvider, buildingDaoProvider);
  }

  public static HqoBuildingHeaderInterceptor provideHqoBuildingHeaderInterceptor(
      UserInfoDao userInfoDao, BuildingDao buildingDao) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideHqoBuildingHeaderInterceptor(userInfoDao, buildingDao));
  }
}
