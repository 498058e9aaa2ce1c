/*
 * Creates CombinedWebViewPresenter instances from eleven providers, one for each constructor
 * argument. The constructor and create store the providers. get pulls one value from each provider
 * in constructor order and hands them to newInstance, which calls the presenter constructor
 * directly. No instance is cached, so every get produces a new presenter; whether its arguments
 * are shared depends on the providers passed in.
 */
package com.brilatix.modules.webview.combined.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty ScopeMetadata marks the presenter as unscoped, and QualifierMetadata lists the two
 * qualifiers carried by the coroutine scope and dispatchers arguments.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CombinedWebViewPresenter_Factory implements Factory<CombinedWebViewPresenter> {
  // Each provider field is final and set once in the constructor. None is checked for null here,
  // so a null provider fails only when get is called.
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TokenProvider> tokenProviderProvider;

  public final Provider<MiniAppWebSDK> miniAppWebSdkProvider;

  // The router provider comes from the caller. If it memoizes, as a DoubleCheck provider does,
  // presenters from the same factory share one router.
  public final Provider<CombinedWebViewContract.Router> routerProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // Feeds the defaultCoroutineScope constructor argument, one of the two qualified dependencies
  // named in the metadata above.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public CombinedWebViewPresenter_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TokenProvider> tokenProviderProvider, Provider<MiniAppWebSDK> miniAppWebSdkProvider,
      Provider<CombinedWebViewContract.Router> routerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.miniAppWebSdkProvider = miniAppWebSdkProvider;
    this.routerProvider = routerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CombinedWebViewPresenter get() {
    // Providers are read in exactly the constructor parameter order, and each get may run its
    // provider's own creation logic. An exception from any provider aborts the build, and no
    // partial presenter is returned.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), buildingsPublicRepositoryProvider.get(), tokenProviderProvider.get(), miniAppWebSdkProvider.get(), routerProvider.get(), userInfoRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Returns a new factory on each call, and the same providers may back several factories.
  public static CombinedWebViewPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TokenProvider> tokenProviderProvider, Provider<MiniAppWebSDK> miniAppWebSdkProvider,
      Provider<CombinedWebViewContract.Router> routerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CombinedWebViewPresenter_Factory(contextProvider, sharedPreferencesProvider, buildingsPublicRepositoryProvider, tokenProviderProvider, miniAppWebSdkProvider, routerProvider, userInfoRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds a presenter from values that are already resolved, bypassing the providers. get
  // delegates here, so both paths construct the presenter the same way.
  public static CombinedWebViewPresenter newInstance(Context context,
      SharedPreferences sharedPreferences, BuildingsPublicRepository buildingsPublicRepository,
      TokenProvider tokenProvider, MiniAppWebSDK miniAppWebSDK, CombinedWebViewContract.Router router,
      UserInfoRepository userInfoRepository, LocalizedStringsProvider localizedStringsProvider,
      TrackRepository trackRepository, CoroutineScope defaultCoroutineScope,
      DispatchersProvider defaultDispatchersProvider) {
    return new CombinedWebViewPresenter(context, sharedPreferences, buildingsPublicRepository, tokenProvider, miniAppWebSDK, router, userInfoRepository, localizedStringsProvider, trackRepository, defaultCoroutineScope, defaultDispatchersProvider);
  }
}
