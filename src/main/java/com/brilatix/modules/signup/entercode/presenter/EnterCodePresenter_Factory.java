/*
 * Creates EnterCodePresenter instances from ten injected providers, one per constructor argument.
 * The constructor and create(...) only store the providers. Each later get() resolves every
 * provider and passes the results to newInstance, which calls the presenter's constructor. Nothing
 * is cached here, so every get() yields a new presenter. Whether its arguments are shared with
 * earlier presenters depends only on the providers handed in.
 */
package com.brilatix.modules.signup.entercode.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.ForgotPasswordRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.VerifyRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope metadata marks the presenter as unscoped. The qualifier metadata names the two
 * qualifier annotations that set some of its injected dependencies apart from unqualified bindings
 * of the same type.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class EnterCodePresenter_Factory implements Factory<EnterCodePresenter> {
  // Each provider field feeds exactly one constructor argument. Being final, the fields are fixed
  // for the factory's life, so swapping a dependency means building a new factory.
  public final Provider<EnterCodeContract.Router> routerProvider;

  public final Provider<VerifyRepository> verifyRepositoryProvider;

  public final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public EnterCodePresenter_Factory(Provider<EnterCodeContract.Router> routerProvider,
      Provider<VerifyRepository> verifyRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Only stores the providers and calls none of them, so a null or failing provider surfaces
    // later, on the first get().
    this.routerProvider = routerProvider;
    this.verifyRepositoryProvider = verifyRepositoryProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EnterCodePresenter get() {
    // Java evaluates the arguments left to right, in the presenter's parameter order. If one
    // provider throws, the later ones are not called and no presenter is built.
    return newInstance(routerProvider.get(), verifyRepositoryProvider.get(), forgotPasswordRepositoryProvider.get(), localizedStringsProvider.get(), buildingsPublicRepositoryProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Gives the same result as the public constructor, with parameters in the same order, so callers
  // can obtain the factory through a static method.
  public static EnterCodePresenter_Factory create(
      Provider<EnterCodeContract.Router> routerProvider,
      Provider<VerifyRepository> verifyRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EnterCodePresenter_Factory(routerProvider, verifyRepositoryProvider, forgotPasswordRepositoryProvider, localizedStringsProvider, buildingsPublicRepositoryProvider, tokenProvider, sharedPreferencesProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Bypasses the providers and builds a presenter from values already resolved. The arguments must
  // stay in exactly the constructor's order, because the call forwards them positionally.
  public static EnterCodePresenter newInstance(EnterCodeContract.Router router,
      VerifyRepository verifyRepository, ForgotPasswordRepository forgotPasswordRepository,
      LocalizedStringsProvider localizedStringsProvider,
      BuildingsPublicRepository buildingsPublicRepository, TokenProvider tokenProvider,
      SharedPreferences sharedPreferences, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new EnterCodePresenter(router, verifyRepository, forgotPasswordRepository, localizedStringsProvider, buildingsPublicRepository, tokenProvider, sharedPreferences, trackRepository, coroutineScope, dispatchersProvider);
  }
}
