/*
 * Builds PaymentsPresenter objects for Dagger from eleven providers, one for each constructor
 * argument. get asks every provider for a value and passes the results to newInstance, which calls
 * the presenter's constructor. create is a static way to build the factory itself. No scope is
 * recorded, so nothing is cached here and every get yields a new presenter.
 */
package com.brilatix.modules.payment.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.payment.contract.PaymentsContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.PaymentsRepository;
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
 * The empty scope entry marks this binding as unscoped. The qualifier list gives the full names of
 * the qualifier annotations Dagger records for this binding's inputs.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsPresenter_Factory implements Factory<PaymentsPresenter> {
  // The router comes first in every argument list here, whereas Context comes first in the
  // password presenter factory. The order follows each presenter's own constructor, so the lists
  // cannot be copied from one factory to the other.
  public final Provider<PaymentsContract.Router> routerProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  // Unlike the other fields, this name has no Provider suffix, but it is still a javax.inject
  // Provider. get calls tokenProvider.get() to obtain the TokenProvider object itself.
  public final Provider<TokenProvider> tokenProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // The providers are stored as given, without null checks. A null provider fails only when get
  // dereferences it.
  public PaymentsPresenter_Factory(Provider<PaymentsContract.Router> routerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // The arguments are evaluated left to right. If one provider throws, construction stops and the
  // providers after it in the list are not asked.
  @Override
  public PaymentsPresenter get() {
    return newInstance(routerProvider.get(), paymentsRepositoryProvider.get(), contextProvider.get(), userInfoRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Does nothing beyond calling the constructor. The factory holds only providers, so one instance
  // can be reused for any number of get calls.
  public static PaymentsPresenter_Factory create(
      Provider<PaymentsContract.Router> routerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PaymentsPresenter_Factory(routerProvider, paymentsRepositoryProvider, contextProvider, userInfoRepositoryProvider, buildingsPublicRepositoryProvider, tokenProvider, sharedPreferencesProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Calls the PaymentsPresenter constructor directly with values that are already resolved, in the
  // same order that get resolves them. This lets a caller that holds the objects skip the
  // providers.
  public static PaymentsPresenter newInstance(PaymentsContract.Router router,
      PaymentsRepository paymentsRepository, Context context,
      UserInfoRepository userInfoRepository, BuildingsPublicRepository buildingsPublicRepository,
      TokenProvider tokenProvider, SharedPreferences sharedPreferences,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new PaymentsPresenter(router, paymentsRepository, context, userInfoRepository, buildingsPublicRepository, tokenProvider, sharedPreferences, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
