/*
 * Supplies HomeScreenContentRepositoryImpl instances to dependency injection from five providers:
 * an Android Context, SharedPreferences, the home-screen content API service and two DAOs.
 * Providers are stored at construction and read only inside get(), so creating the factory builds
 * none of the dependencies. Each get() resolves every provider once and passes the results to
 * newInstance, which also serves callers that already hold the concrete objects. No scope is
 * recorded and nothing is cached, so each get() returns a new repository.
 */
package com.brilatix.app.data.homecontent.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenContentRepositoryImpl_Factory implements Factory<HomeScreenContentRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<HomeScreenContentApiService> apiServiceProvider;

  public final Provider<HomeScreenContentDao> homeScreenContentDaoProvider;

  public final Provider<HomeContentDao> homeContentDaoProvider;

  public HomeScreenContentRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<HomeScreenContentDao> homeScreenContentDaoProvider,
      Provider<HomeContentDao> homeContentDaoProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.homeScreenContentDaoProvider = homeScreenContentDaoProvider;
    this.homeContentDaoProvider = homeContentDaoProvider;
  }

  @Override
  public HomeScreenContentRepositoryImpl get() {
    // Providers are resolved left to right in parameter order. If any one throws, the later ones
    // are not called and no repository is created.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), apiServiceProvider.get(), homeScreenContentDaoProvider.get(), homeContentDaoProvider.get());
  }

  public static HomeScreenContentRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<HomeScreenContentDao> homeScreenContentDaoProvider,
      Provider<HomeContentDao> homeContentDaoProvider) {
    return new HomeScreenContentRepositoryImpl_Factory(contextProvider, sharedPreferencesProvider, apiServiceProvider, homeScreenContentDaoProvider, homeContentDaoProvider);
  }

  /**
   * Static, so code that already has the five objects can build the repository without Provider
   * wrappers. It adds no null checks and passes each argument straight to the constructor in the
   * same order.
   */
  public static HomeScreenContentRepositoryImpl newInstance(Context context,
      SharedPreferences sharedPreferences, HomeScreenContentApiService apiService,
      HomeScreenContentDao homeScreenContentDao, HomeContentDao homeContentDao) {
    return new HomeScreenContentRepositoryImpl(context, sharedPreferences, apiService, homeScreenContentDao, homeContentDao);
  }
}
