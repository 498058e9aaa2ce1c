/*
 * Constructs TrackRepositoryImpl by resolving ten dependencies and passing them straight to its
 * constructor. These cover the track API service, SharedPreferences, a Context, user-info and
 * building DAOs, user-info and public buildings API services, a TokenProvider, a CoroutineScope
 * and a DispatchersProvider. get() asks every provider for an instance, then calls newInstance,
 * which has no module method in between and performs no null check. Resolving this repository can
 * therefore trigger construction of several other data layers, including their databases and
 * network services.
 */
package com.brilatix.app.data.track.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService;
import com.brilatix.app.data.track.services.TrackApiService;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata records the DefaultCoroutineScope and DefaultDispatchersProvider
 * qualifiers. The names line up with the CoroutineScope and DispatchersProvider parameters, so
 * those two providers are expected to come from the qualified bindings rather than unqualified
 * ones. The empty scope metadata means the repository binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackRepositoryImpl_Factory implements Factory<TrackRepositoryImpl> {
  // Each of the ten fields holds a provider, and all are read only inside get().
  public final Provider<TrackApiService> trackApiServiceProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  public final Provider<UserInfoApiService> userInfoApiServiceProvider;

  public final Provider<BuildingsPublicApiService> buildingsPublicApiServiceProvider;

  public final Provider<TokenProvider> tokenProviderProvider;

  // The scope handed to the repository comes from the graph, so coroutines the repository launches
  // in it follow that scope's lifetime rather than the repository's.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  public TrackRepositoryImpl_Factory(Provider<TrackApiService> trackApiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider,
      Provider<UserInfoApiService> userInfoApiServiceProvider,
      Provider<BuildingsPublicApiService> buildingsPublicApiServiceProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.trackApiServiceProvider = trackApiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingDaoProvider = buildingDaoProvider;
    this.userInfoApiServiceProvider = userInfoApiServiceProvider;
    this.buildingsPublicApiServiceProvider = buildingsPublicApiServiceProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public TrackRepositoryImpl get() {
    // All ten providers are resolved in constructor parameter order before the repository is
    // built. Because the binding is unscoped, each call yields a new repository, while
    // dependencies with cached bindings are shared between those repositories.
    return newInstance(trackApiServiceProvider.get(), sharedPreferencesProvider.get(), contextProvider.get(), userInfoDaoProvider.get(), buildingDaoProvider.get(), userInfoApiServiceProvider.get(), buildingsPublicApiServiceProvider.get(), tokenProviderProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  // Both the graph and tests can build the factory from providers through this method without
  // touching the constructor.
  public static TrackRepositoryImpl_Factory create(
      Provider<TrackApiService> trackApiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider,
      Provider<UserInfoApiService> userInfoApiServiceProvider,
      Provider<BuildingsPublicApiService> buildingsPublicApiServiceProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new TrackRepositoryImpl_Factory(trackApiServiceProvider, sharedPreferencesProvider, contextProvider, userInfoDaoProvider, buildingDaoProvider, userInfoApiServiceProvider, buildingsPublicApiServiceProvider, tokenProviderProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  public static TrackRepositoryImpl newInstance(TrackApiService trackApiService,
      SharedPreferences sharedPreferences, Context context, UserInfoDao userInfoDao,
      BuildingDao buildingDao, UserInfoApiService userInfoApiService,
      BuildingsPublicApiService buildingsPublicApiService, TokenProvider tokenProvider,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    // This passes every argument positionally. Reordering the constructor's parameters means
    // updating this call, the get() call and the provider fields in the same order.
    return new TrackRepositoryImpl(trackApiService, sharedPreferences, context, userInfoDao, buildingDao, userInfoApiService, buildingsPublicApiService, tokenProvider, coroutineScope, dispatchersProvider);
  }
}
