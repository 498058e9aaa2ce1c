/*
 * Builds a BuildingsPublicRepositoryImpl from six dependencies: the buildings API service, the
 * user info DAO and API service, the building DAO, a coroutine scope and a dispatchers provider.
 * Each get() resolves every provider and passes the results straight to the repository constructor
 * through newInstance. The binding carries no scope, so each get() returns a new repository, while
 * the dependencies inside it are whatever their own providers hand back.
 */
package com.brilatix.app.data.buildings.repositories;

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope metadata marks this binding as unscoped. The qualifier list records the
 * DefaultCoroutineScope and DefaultDispatchersProvider qualifiers, which select which
 * CoroutineScope and DispatchersProvider bindings are injected.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildingsPublicRepositoryImpl_Factory implements Factory<BuildingsPublicRepositoryImpl> {
  public final Provider<BuildingsPublicApiService> buildingsPublicApiServiceProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  public final Provider<UserInfoApiService> userInfoApiServiceProvider;

  // Like the other provider fields, this is stored as given and queried only when get() runs, so
  // no scope is obtained while the factory is being built.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public BuildingsPublicRepositoryImpl_Factory(
      Provider<BuildingsPublicApiService> buildingsPublicApiServiceProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider,
      Provider<UserInfoApiService> userInfoApiServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.buildingsPublicApiServiceProvider = buildingsPublicApiServiceProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingDaoProvider = buildingDaoProvider;
    this.userInfoApiServiceProvider = userInfoApiServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BuildingsPublicRepositoryImpl get() {
    // Arguments are evaluated left to right, so the API service is requested first and the
    // dispatchers provider last. newInstance receives them in exactly the constructor's order.
    return newInstance(buildingsPublicApiServiceProvider.get(), userInfoDaoProvider.get(), buildingDaoProvider.get(), userInfoApiServiceProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static BuildingsPublicRepositoryImpl_Factory create(
      Provider<BuildingsPublicApiService> buildingsPublicApiServiceProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider,
      Provider<UserInfoApiService> userInfoApiServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new BuildingsPublicRepositoryImpl_Factory(buildingsPublicApiServiceProvider, userInfoDaoProvider, buildingDaoProvider, userInfoApiServiceProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Unlike the module-backed factories, there is no null check here, because the result comes from
  // a constructor call, which cannot yield null.
  public static BuildingsPublicRepositoryImpl newInstance(
      BuildingsPublicApiService buildingsPublicApiService, UserInfoDao userInfoDao,
      BuildingDao buildingDao, UserInfoApiService userInfoApiService, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new BuildingsPublicRepositoryImpl(buildingsPublicApiService, userInfoDao, buildingDao, userInfoApiService, coroutineScope, dispatchersProvider);
  }
}
