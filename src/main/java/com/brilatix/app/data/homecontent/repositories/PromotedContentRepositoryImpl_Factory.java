/*
 * Creates PromotedContentRepositoryImpl instances for dependency injection out of
 * SharedPreferences, the home-screen content API service and the promoted-content DAO. Each get()
 * resolves the three providers in that order and forwards the values to newInstance, which calls
 * the repository constructor. The factory holds only the providers, so it is cheap to build and
 * reuses nothing between calls.
 */
package com.brilatix.app.data.homecontent.repositories;

import android.content.SharedPreferences;

import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotedContentRepositoryImpl_Factory implements Factory<PromotedContentRepositoryImpl> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<HomeScreenContentApiService> apiServiceProvider;

  public final Provider<HomePromotedContentDao> promotedContentDaoProvider;

  public PromotedContentRepositoryImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<HomePromotedContentDao> promotedContentDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.promotedContentDaoProvider = promotedContentDaoProvider;
  }

  @Override
  public PromotedContentRepositoryImpl get() {
    return newInstance(sharedPreferencesProvider.get(), apiServiceProvider.get(), promotedContentDaoProvider.get());
  }

  /**
   * Returns a new factory on each call. Two factories over the same providers still produce
   * separate repositories.
   */
  public static PromotedContentRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<HomePromotedContentDao> promotedContentDaoProvider) {
    return new PromotedContentRepositoryImpl_Factory(sharedPreferencesProvider, apiServiceProvider, promotedContentDaoProvider);
  }

  /**
   * Parameter order mirrors the repository constructor: preferences, then API service, then DAO.
   * Changing the constructor's order means changing this call and get() together.
   */
  public static PromotedContentRepositoryImpl newInstance(SharedPreferences sharedPreferences,
      HomeScreenContentApiService apiService, HomePromotedContentDao promotedContentDao) {
    return new PromotedContentRepositoryImpl(sharedPreferences, apiService, promotedContentDao);
  }
}
