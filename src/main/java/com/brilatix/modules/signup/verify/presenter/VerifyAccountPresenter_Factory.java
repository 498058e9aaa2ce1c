/*
 * Builds a VerifyAccountPresenter from nine dependencies, each reached through its own Provider.
 * The providers are stored by the constructor or by create. On each get, every provider is asked
 * for one value in parameter order, and the results go through newInstance, which calls the
 * presenter constructor. No instance is kept between calls, so each get returns a new presenter,
 * and each dependency is whatever its provider returns at that moment.
 */
package com.brilatix.modules.signup.verify.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.ForgotPasswordRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope","com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyAccountPresenter_Factory implements Factory<VerifyAccountPresenter> {
  // Provider fields are assigned once and then only read in get. The router is therefore shared
  // across presenters only if this provider memoizes it, as a DoubleCheck-wrapped provider does.
  public final Provider<VerifyAccountContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Assigns the providers as passed, with no null checks. A missing provider surfaces as a
  // NullPointerException on the first get, not here.
  public VerifyAccountPresenter_Factory(Provider<VerifyAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public VerifyAccountPresenter get() {
    return newInstance(routerProvider.get(), localizedStringsProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get(), forgotPasswordRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Same effect as the constructor, offered as a static method. The parameter order must stay
  // aligned with the field reads in get.
  public static VerifyAccountPresenter_Factory create(
      Provider<VerifyAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new VerifyAccountPresenter_Factory(routerProvider, localizedStringsProvider, tokenProvider, sharedPreferencesProvider, forgotPasswordRepositoryProvider, buildingsPublicRepositoryProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Direct constructor call for callers that already hold resolved values. Arguments keep the
  // order of the VerifyAccountPresenter constructor, from router first to dispatchersProvider
  // last.
  public static VerifyAccountPresenter newInstance(VerifyAccountContract.Router router,
      LocalizedStringsProvider localizedStringsProvider, TokenProvider tokenProvider,
      SharedPreferences sharedPreferences, ForgotPasswordRepository forgotPasswordRepository,
      BuildingsPublicRepository buildingsPublicRepository, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new VerifyAccountPresenter(router, localizedStringsProvider, tokenProvider, sharedPreferences, forgotPasswordRepository, buildingsPublicRepository, trackRepository, coroutineScope, dispatchersProvider);
  }
}
