/*
 * Builds UtilityButtonsRepositoryImpl directly through its constructor from three dependencies:
 * SharedPreferences, the UtilityButtonsApiService and the UtilityButtonDao. get() resolves the
 * three providers and passes them to newInstance, which does the construction, while create only
 * wraps the providers. The empty scope annotation records no scope, and each get() call returns a
 * new repository.
 */
package com.brilatix.app.data.traits.repositories;

import android.content.SharedPreferences;

import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;
import com.brilatix.app.data.traits.services.UtilityButtonsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilityButtonsRepositoryImpl_Factory implements Factory<UtilityButtonsRepositoryImpl> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<UtilityButtonsApiService> utilityButtonsApiServiceProvider;

  public final Provider<UtilityButtonDao> utilityButtonDaoProvider;

  public UtilityButtonsRepositoryImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UtilityButtonsApiService> utilityButtonsApiServiceProvider,
      Provider<UtilityButtonDao> utilityButtonDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.utilityButtonsApiServiceProvider = utilityButtonsApiServiceProvider;
    this.utilityButtonDaoProvider = utilityButtonDaoProvider;
  }

  @Override
  public UtilityButtonsRepositoryImpl get() {
    // The providers are resolved on every call and in argument order: preferences first, then the
    // API service, then the DAO.
    return newInstance(sharedPreferencesProvider.get(), utilityButtonsApiServiceProvider.get(), utilityButtonDaoProvider.get());
  }

  public static UtilityButtonsRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UtilityButtonsApiService> utilityButtonsApiServiceProvider,
      Provider<UtilityButtonDao> utilityButtonDaoProvider) {
    return new UtilityButtonsRepositoryImpl_Factory(sharedPreferencesProvider, utilityButtonsApiServiceProvider, utilityButtonDaoProvider);
  }

  /**
   * Takes objects that are already built and calls the repository constructor with the same
   * argument order, so it needs no provider.
   */
  public static UtilityButtonsRepositoryImpl newInstance(SharedPreferences sharedPreferences,
      UtilityButtonsApiService utilityButtonsApiService, UtilityButtonDao utilityButtonDao) {
    return new UtilityButtonsRepositoryImpl(sharedPreferences, utilityButtonsApiService, utilityButtonDao);
  }
}
