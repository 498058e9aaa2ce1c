/*
 * Supplies SignupPasswordPresenter instances to Dagger from ten dependency providers. The
 * constructor and create only store the providers; nothing is resolved until get(), which reads
 * each provider once in constructor-parameter order and hands the results to newInstance, which
 * calls the presenter constructor. Each get() call produces a new presenter, while whether the
 * dependencies themselves are shared depends on the providers passed in.
 * DaggerSignupPasswordComponent calls the presenter constructor itself rather than this factory,
 * so both places must follow any change to that constructor.
 */
package com.brilatix.modules.signup.password.v2.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract;
import com.brilatix.services.AuthRepository;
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

/**
 * Records the qualifier annotations used by the presenter's injected parameters, so the coroutine
 * scope and dispatchers must come from bindings that carry these qualifiers.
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
public final class SignupPasswordPresenter_Factory implements Factory<SignupPasswordPresenter> {
  // Read first in get(), matching the router being the first constructor parameter.
  public final Provider<SignupPasswordContract.Router> routerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TokenProvider> tokenSourceProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsSourceProvider;

  public final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // Scope handed to the presenter; the factory does not manage its lifetime.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersSourceProvider;

  public SignupPasswordPresenter_Factory(Provider<SignupPasswordContract.Router> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenSourceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsSourceProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersSourceProvider) {
    // Assignments only store references; no provider is called here, so building the factory
    // triggers no dependency creation.
    this.routerProvider = routerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.buildingsRepositoryProvider = buildingsRepositoryProvider;
    this.localizedStringsSourceProvider = localizedStringsSourceProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersSourceProvider = dispatchersSourceProvider;
  }

  @Override
  public SignupPasswordPresenter get() {
    // Each provider is read on every call in constructor order; if any provider throws, no
    // presenter is returned and later providers are not read.
    return newInstance(routerProvider.get(), sharedPreferencesProvider.get(), tokenSourceProvider.get(), authRepositoryProvider.get(), buildingsRepositoryProvider.get(), localizedStringsSourceProvider.get(), forgotPasswordRepositoryProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersSourceProvider.get());
  }

  public static SignupPasswordPresenter_Factory create(
      Provider<SignupPasswordContract.Router> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenSourceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsSourceProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersSourceProvider) {
    // Same as the constructor; it exists so callers can build the factory through a static method.
    return new SignupPasswordPresenter_Factory(routerProvider, sharedPreferencesProvider, tokenSourceProvider, authRepositoryProvider, buildingsRepositoryProvider, localizedStringsSourceProvider, forgotPasswordRepositoryProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersSourceProvider);
  }

  public static SignupPasswordPresenter newInstance(SignupPasswordContract.Router router,
      SharedPreferences sharedPreferences, TokenProvider tokenSource,
      AuthRepository authRepository, BuildingsPublicRepository buildingsRepository,
      LocalizedStringsProvider localizedStringsSource,
      ForgotPasswordRepository forgotPasswordRepository, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersSource) {
    // Arguments are passed through unchanged, letting callers that already hold the dependencies
    // build a presenter without providers.
    return new SignupPasswordPresenter(router, sharedPreferences, tokenSource, authRepository, buildingsRepository, localizedStringsSource, forgotPasswordRepository, trackRepository, coroutineScope, dispatchersSource);
  }
}
