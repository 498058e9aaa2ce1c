/*
 * Assembles MiniAppHostInfoProviderImpl objects from nine dependencies: an Android Context, shared
 * preferences, the public buildings, theme, companies and user info repositories, a Chucker HTTP
 * interceptor, a coroutine scope and a dispatchers provider. create() and the constructor only
 * store the nine providers, and get() resolves each one in the order the target constructor
 * expects and passes them through newInstance. The coroutine scope and dispatchers are those bound
 * under the DefaultCoroutineScope and DefaultDispatchersProvider qualifiers. No scope is recorded,
 * so this factory builds a new host info provider on every get().
 */
package com.brilatix.app.di.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.UserInfoRepository;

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
public final class MiniAppHostInfoProviderImpl_Factory implements Factory<MiniAppHostInfoProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  // Provider for the Chucker library's OkHttp interceptor, passed unchanged to the target
  // constructor.
  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // All nine parameter types differ, so if the target's constructor is reordered, newInstance
  // fails to compile rather than swapping values.
  public MiniAppHostInfoProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MiniAppHostInfoProviderImpl get() {
    // The providers are called left to right in constructor order, so dependencies are created in
    // that sequence, and a throwing provider keeps the ones after it from being resolved.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), buildingsPublicRepositoryProvider.get(), themeRepositoryProvider.get(), companiesRepositoryProvider.get(), userInfoRepositoryProvider.get(), chuckerInterceptorProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // create() resolves nothing, so none of the nine dependencies is built until get() is called.
  public static MiniAppHostInfoProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MiniAppHostInfoProviderImpl_Factory(contextProvider, sharedPreferencesProvider, buildingsPublicRepositoryProvider, themeRepositoryProvider, companiesRepositoryProvider, userInfoRepositoryProvider, chuckerInterceptorProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Lets a caller that already holds all nine values build the provider without going through
  // Provider objects.
  public static MiniAppHostInfoProviderImpl newInstance(Context context,
      SharedPreferences sharedPreferences, BuildingsPublicRepository buildingsPublicRepository,
      ThemeRepository themeRepository, CompaniesRepository companiesRepository,
      UserInfoRepository userInfoRepository, ChuckerInterceptor chuckerInterceptor,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new MiniAppHostInfoProviderImpl(context, sharedPreferences, buildingsPublicRepository, themeRepository, companiesRepository, userInfoRepository, chuckerInterceptor, coroutineScope, dispatchersProvider);
  }
}
