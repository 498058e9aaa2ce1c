/*
 * Supplies ViewAllModulesPresenter instances from thirteen Providers, one for each constructor
 * parameter. create() wraps the providers in a factory object. get() asks each provider for a
 * value once, in constructor order, and passes the results to newInstance(), which calls the
 * constructor directly. The class keeps no presenter between calls, so every get() returns a new
 * presenter. Whether its dependencies are shared between presenters depends on what each Provider
 * returns.
 */
package com.brilatix.modules.viewall.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.ZendeskCredentialsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.viewall.router.ViewAllModulesRouter;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.MACRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.UtilityButtonsRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty ScopeMetadata marks the presenter as unscoped, which is why get() builds a new one
 * each time. QualifierMetadata records the qualifier annotations found on the constructor's
 * parameters.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class ViewAllModulesPresenter_Factory implements Factory<ViewAllModulesPresenter> {
  // Each provider field is read only in get(). The providers are stored as given, so a null
  // provider fails only when get() dereferences it.
  public final Provider<Context> contextProvider;

  public final Provider<ViewAllModulesRouter> routerProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<MACRepository> macRepositoryProvider;

  // The scope is handed to the presenter as is. Its lifetime is set by whatever binds it, not by
  // this factory.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Stores the providers without calling them, so building the factory creates no dependencies.
  public ViewAllModulesPresenter_Factory(Provider<Context> contextProvider,
      Provider<ViewAllModulesRouter> routerProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<MACRepository> macRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.utilityButtonsRepositoryProvider = utilityButtonsRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.zendeskCredentialsProvider = zendeskCredentialsProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.macRepositoryProvider = macRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ViewAllModulesPresenter get() {
    // Providers are called left to right in argument order. If one throws, no presenter is built,
    // but the providers before it have already been called.
    return newInstance(contextProvider.get(), routerProvider.get(), buildingsPublicRepositoryProvider.get(), utilityButtonsRepositoryProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), zendeskCredentialsProvider.get(), userInfoRepositoryProvider.get(), macRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Does the same as the constructor, so callers can build the factory through a static method.
  public static ViewAllModulesPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ViewAllModulesRouter> routerProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<MACRepository> macRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ViewAllModulesPresenter_Factory(contextProvider, routerProvider, buildingsPublicRepositoryProvider, utilityButtonsRepositoryProvider, tokenProvider, sharedPreferencesProvider, localizedStringsProvider, trackRepositoryProvider, zendeskCredentialsProvider, userInfoRepositoryProvider, macRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Skips the providers entirely. Callers that already hold every dependency can construct a
  // presenter directly, and get() also goes through this method.
  public static ViewAllModulesPresenter newInstance(Context context, ViewAllModulesRouter router,
      BuildingsPublicRepository buildingsPublicRepository,
      UtilityButtonsRepository utilityButtonsRepository, TokenProvider tokenProvider,
      SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider,
      TrackRepository trackRepository, ZendeskCredentialsProvider zendeskCredentialsProvider,
      UserInfoRepository userInfoRepository, MACRepository macRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new ViewAllModulesPresenter(context, router, buildingsPublicRepository, utilityButtonsRepository, tokenProvider, sharedPreferences, localizedStringsProvider, trackRepository, zendeskCredentialsProvider, userInfoRepository, macRepository, coroutineScope, dispatchersProvider);
  }
}
