/*
 * Assembles MiniAppProxyInfoProviderImpl objects from nine dependencies: a token provider, the
 * user info, theme and public buildings repositories, an Android Context, shared preferences, a
 * Chucker interceptor, a coroutine scope and a dispatchers provider. The flow matches the host
 * info factory in this package: create() stores the providers, get() resolves them and calls
 * newInstance, and newInstance runs the constructor. Its parameter order differs from the host
 * factory, starting with the token provider and taking no companies repository. The coroutine
 * scope and dispatchers are the qualified DefaultCoroutineScope and DefaultDispatchersProvider
 * bindings.
 */
package com.brilatix.app.di.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MiniAppProxyInfoProviderImpl_Factory implements Factory<MiniAppProxyInfoProviderImpl> {
  // Provider of the TokenProvider, the one input this factory takes that the host info factory
  // does not.
  public final Provider<TokenProvider> tokenProviderProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Each parameter is stored unchanged in the field of the same name; the nine types are all
  // distinct, so a mismatch with the target constructor fails at compile time in newInstance.
  public MiniAppProxyInfoProviderImpl_Factory(Provider<TokenProvider> tokenProviderProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.tokenProviderProvider = tokenProviderProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Because the factory keeps no cache, repeated get() calls share a dependency only when that
  // dependency's own binding is scoped.
  @Override
  public MiniAppProxyInfoProviderImpl get() {
    // Builds a new proxy info provider on every call, drawing each of the nine dependencies in
    // constructor order.
    return newInstance(tokenProviderProvider.get(), userInfoRepositoryProvider.get(), themeRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), contextProvider.get(), sharedPreferencesProvider.get(), chuckerInterceptorProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // create() resolves nothing, so building the factory touches no dependency; that happens only
  // inside get().
  public static MiniAppProxyInfoProviderImpl_Factory create(
      Provider<TokenProvider> tokenProviderProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MiniAppProxyInfoProviderImpl_Factory(tokenProviderProvider, userInfoRepositoryProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, contextProvider, sharedPreferencesProvider, chuckerInterceptorProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Called by get() and usable directly by code that already holds the nine values; its parameter
  // list mirrors the MiniAppProxyInfoProviderImpl constructor exactly.
  public static MiniAppProxyInfoProviderImpl newInstance(TokenProvider tokenProvider,
      UserInfoRepository userInfoRepository, ThemeRepository themeRepository,
      BuildingsPublicRepository buildingsPublicRepository,
      Context context, SharedPreferences sharedPreferences,
      ChuckerInterceptor chuckerInterceptor, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // No null check or caching happens here, so each call returns a new object straight from the
    // constructor.
    return new MiniAppProxyInfoProviderImpl(tokenProvider, userInfoRepository, themeRepository, buildingsPublicRepository, context, sharedPreferences, chuckerInterceptor, coroutineScope, dispatchersProvider);
  }
}
