/*
 * Creates UserInfoRepositoryImpl instances from four dependencies: context, API service, DAO and
 * shared preferences. get() resolves the providers in that order and hands the values to
 * newInstance, which calls the repository constructor directly. The scope annotation is empty, so
 * nothing asks for reuse and each get() returns a new repository. The API service and DAO it
 * receives come from their own factories and may be shared, depending on how those are wrapped.
 */
package com.brilatix.app.data.userinfo.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded the binding is unscoped. Two injections of the repository therefore get
 * two distinct objects, each holding its own references to the shared dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInfoRepositoryImpl_Factory implements Factory<UserInfoRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<UserInfoApiService> apiServiceProvider;

  public final Provider<UserInfoDao> daoProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public UserInfoRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<UserInfoApiService> apiServiceProvider, Provider<UserInfoDao> daoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.daoProvider = daoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserInfoRepositoryImpl get() {
    // Providers are queried left to right: context, API service, DAO, preferences. If resolving
    // the API service throws, the DAO and preferences providers are never touched.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), daoProvider.get(), preferencesProvider.get());
  }

  public static UserInfoRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserInfoApiService> apiServiceProvider, Provider<UserInfoDao> daoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserInfoRepositoryImpl_Factory(contextProvider, apiServiceProvider, daoProvider, preferencesProvider);
  }

  /**
   * Static so that code holding already-resolved dependencies can build a repository without
   * wrapping them in providers.
   */
  public static UserInfoRepositoryImpl newInstance(Context context, UserInfoApiService apiService,
      UserInfoDao dao, SharedPreferences preferences) {
    // A constructor call cannot yield null, so unlike the module-backed factories no null check
    // wraps this result.
    return new UserInfoRepositoryImpl(context, apiService, dao, preferences);
  }
}
