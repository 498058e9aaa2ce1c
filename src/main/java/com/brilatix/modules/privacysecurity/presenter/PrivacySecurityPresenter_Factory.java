/*
 * Builds PrivacySecurityPresenter instances for Dagger from fourteen injected Providers, one for
 * each presenter constructor argument. The constructor and the static create method only store the
 * providers. Nothing is resolved until get() is called, which pulls a value from every provider in
 * turn and hands them all to newInstance. newInstance is the one place that calls the presenter
 * constructor, so callers that already hold the dependencies can skip the providers entirely. The
 * argument order is fixed: context and router first, then repositories, platform interfaces, color
 * and tracking, with the coroutine scope and dispatchers last.
 */
package com.brilatix.modules.privacysecurity.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.macmanager.data.MACInterface;
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;
import com.dallanex.kastlecontroller.DallanexInterface;
import com.zalmelia.swiftconnectcontroller.SCInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implementing Factory lets a Dagger graph use this class as a Provider of the presenter.
 * ScopeMetadata carries no scope, so the factory itself caches nothing. QualifierMetadata records
 * the DefaultCoroutineScope and DefaultDispatchersProvider qualifier annotations used among this
 * factory's dependencies.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class PrivacySecurityPresenter_Factory implements Factory<PrivacySecurityPresenter> {
  // Each provider is public final and set once in the constructor. It is queried afresh on every
  // get(), so whether a dependency is shared or recreated depends on the provider supplied, not on
  // this class.
  public final Provider<Context> contextProvider;

  public final Provider<PrivacySecurityContract.Router> routerProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

  public final Provider<MACInterface> macInterfaceProvider;

  public final Provider<TokenProvider> tokenProviderProvider;

  public final Provider<DallanexInterface> dallanexInterfaceProvider;

  public final Provider<SCInterface> scInterfaceProvider;

  public final Provider<PrimaryColorProvider> primaryColorProviderProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // The scope passed to each presenter comes from here. If this provider returns the same instance
  // each time, every presenter built through this factory shares that scope's lifetime.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  // The providers are stored without being called, so building the factory never creates any
  // dependency. A null provider only fails later, with a NullPointerException when get() reaches
  // it.
  public PrivacySecurityPresenter_Factory(Provider<Context> contextProvider,
      Provider<PrivacySecurityContract.Router> routerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider, Provider<MACInterface> macInterfaceProvider, Provider<TokenProvider> tokenProviderProvider,
      Provider<DallanexInterface> dallanexInterfaceProvider, Provider<SCInterface> scInterfaceProvider, Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProviderProvider = localizedStringsProviderProvider;
    this.macInterfaceProvider = macInterfaceProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.dallanexInterfaceProvider = dallanexInterfaceProvider;
    this.scInterfaceProvider = scInterfaceProvider;
    this.primaryColorProviderProvider = primaryColorProviderProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public PrivacySecurityPresenter get() {
    // Providers are resolved left to right in constructor order and a fresh presenter is built
    // each call. For example, two get() calls give two presenters even when every provider returns
    // the same singletons. If any provider throws, the call ends before a presenter exists.
    return newInstance(contextProvider.get(), routerProvider.get(), authRepositoryProvider.get(), userInfoRepositoryProvider.get(), sharedPreferencesProvider.get(), localizedStringsProviderProvider.get(), macInterfaceProvider.get(), tokenProviderProvider.get(), dallanexInterfaceProvider.get(), scInterfaceProvider.get(), primaryColorProviderProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  // Does the same as the constructor: each call returns a new factory object that wraps the given
  // providers.
  public static PrivacySecurityPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PrivacySecurityContract.Router> routerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider, Provider<MACInterface> macInterfaceProvider, Provider<TokenProvider> tokenProviderProvider,
      Provider<DallanexInterface> dallanexInterfaceProvider, Provider<SCInterface> scInterfaceProvider, Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new PrivacySecurityPresenter_Factory(contextProvider, routerProvider, authRepositoryProvider, userInfoRepositoryProvider, sharedPreferencesProvider, localizedStringsProviderProvider, macInterfaceProvider, tokenProviderProvider, dallanexInterfaceProvider, scInterfaceProvider, primaryColorProviderProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Builds the presenter straight from concrete dependencies, with no Provider involved, for
  // callers that already hold every value. get() delegates here so the constructor call lives in
  // one place.
  public static PrivacySecurityPresenter newInstance(Context context,
      PrivacySecurityContract.Router router, AuthRepository authRepository, UserInfoRepository userInfoRepository,
      SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider, MACInterface macInterface, TokenProvider tokenProvider,
      DallanexInterface dallanexInterface, SCInterface scInterface, PrimaryColorProvider primaryColorProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new PrivacySecurityPresenter(context, router, authRepository, userInfoRepository, sharedPreferences, localizedStringsProvider, macInterface, tokenProvider, dallanexInterface, scInterface, primaryColorProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
