/*
 * Builds PasswordPresenter objects for Dagger from twelve injected providers, one for each
 * constructor argument. A caller either makes the factory through create or the constructor and
 * then calls get, or calls newInstance directly with values it already holds. get asks every
 * provider for a value and hands the results to newInstance, which calls the presenter's
 * constructor. No scope is recorded, so the factory keeps no presenter between calls and each get
 * returns a new one.
 */
package com.brilatix.modules.password.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.password.contract.PasswordContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.ForgotPasswordRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope entry marks this binding as unscoped, so nothing here caches the presenter. The
 * qualifier list gives the full names of the qualifier annotations Dagger records for this
 * binding's inputs.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  // Each provider field is read once per get call. Whether a provider returns a shared object or a
  // new one is decided by that provider, not by this class.
  public final Provider<Context> contextProvider;

  public final Provider<PasswordContract.Router> routerProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // The providers are stored exactly as given, without null checks. A null provider therefore
  // fails only later, when get dereferences it.
  public PasswordPresenter_Factory(Provider<Context> contextProvider,
      Provider<PasswordContract.Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Java evaluates the arguments left to right, so the twelve providers are asked in constructor
  // order. If one of them throws, the presenter is never built and the providers after it are not
  // asked.
  @Override
  public PasswordPresenter get() {
    return newInstance(contextProvider.get(), routerProvider.get(), authRepositoryProvider.get(), themeRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), forgotPasswordRepositoryProvider.get(), userInfoRepositoryProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // A static alternative to the constructor that does nothing more than call it. The returned
  // factory holds only the providers, so one instance can serve any number of get calls.
  public static PasswordPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PasswordContract.Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PasswordPresenter_Factory(contextProvider, routerProvider, authRepositoryProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, forgotPasswordRepositoryProvider, userInfoRepositoryProvider, localizedStringsProvider, sharedPreferencesProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Calls the PasswordPresenter constructor directly with values that are already resolved, which
  // lets a caller that owns the objects skip the providers. The values are passed in the same
  // order that get resolves them.
  public static PasswordPresenter newInstance(Context context, PasswordContract.Router router,
      AuthRepository authRepository, ThemeRepository themeRepository,
      BuildingsPublicRepository buildingsPublicRepository,
      ForgotPasswordRepository forgotPasswordRepository, UserInfoRepository userInfoRepository,
      LocalizedStringsProvider localizedStringsProvider, SharedPreferences sharedPreferences,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new PasswordPresenter(context, router, authRepository, themeRepository, buildingsPublicRepository, forgotPasswordRepository, userInfoRepository, localizedStringsProvider, sharedPreferences, trackRepository, coroutineScope, dispatchersProvider);
  }
}
