/*
 * Builds ProfileV1Presenter instances for Dagger from thirteen Providers, one for each presenter
 * constructor argument. The constructor and create only store the providers. get() resolves all of
 * them in constructor order and passes the results to newInstance, which holds the single
 * constructor call. Each get() yields a new presenter, and whether dependencies are shared is left
 * to the providers. DaggerProfileV1Component builds this presenter directly instead of using this
 * factory, so a change to the presenter constructor has to be mirrored both here and in that
 * component's inject method.
 */
package com.brilatix.modules.profile.v1.presenter;

import android.content.Context;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.macmanager.data.MACInterface;
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.PaymentsRepository;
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
 * ScopeMetadata carries no scope, so this factory caches nothing. QualifierMetadata records the
 * DefaultCoroutineScope and DefaultDispatchersProvider qualifier annotations that appear among its
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class ProfileV1Presenter_Factory implements Factory<ProfileV1Presenter> {
  // Each provider is public final, set once in the constructor and queried again on every get().
  public final Provider<Context> contextProvider;

  // If the router provider caches its result, every presenter from this factory shares one router;
  // otherwise each presenter gets its own.
  public final Provider<ProfileV1Contract.Router> routerProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

  public final Provider<MACInterface> macInterfaceProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  // The providers are only stored, never called. A null provider therefore surfaces as a
  // NullPointerException on the first get() rather than here.
  public ProfileV1Presenter_Factory(Provider<Context> contextProvider,
      Provider<ProfileV1Contract.Router> routerProvider, Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider, Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<MACInterface> macInterfaceProvider, Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.localizedStringsProviderProvider = localizedStringsProviderProvider;
    this.macInterfaceProvider = macInterfaceProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public ProfileV1Presenter get() {
    // Every provider is called once per invocation, left to right. For instance, with providers
    // that return singletons, two get() calls give two presenters wired to the same repositories.
    // An exception from any provider ends the call before the presenter exists.
    return newInstance(contextProvider.get(), routerProvider.get(), themeRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), authRepositoryProvider.get(), userInfoRepositoryProvider.get(), paymentsRepositoryProvider.get(), companiesRepositoryProvider.get(), localizedStringsProviderProvider.get(), macInterfaceProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  // Does the same as the constructor: each call returns a new factory object that wraps the given
  // providers.
  public static ProfileV1Presenter_Factory create(Provider<Context> contextProvider,
      Provider<ProfileV1Contract.Router> routerProvider, Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider, Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<MACInterface> macInterfaceProvider, Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new ProfileV1Presenter_Factory(contextProvider, routerProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, authRepositoryProvider, userInfoRepositoryProvider, paymentsRepositoryProvider, companiesRepositoryProvider, localizedStringsProviderProvider, macInterfaceProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Constructs the presenter from already-resolved dependencies, for callers that do not work with
  // providers. get() delegates here so the constructor call appears once in this class.
  public static ProfileV1Presenter newInstance(Context context, ProfileV1Contract.Router router,
      ThemeRepository themeRepository, BuildingsPublicRepository buildingsPublicRepository, AuthRepository authRepository, UserInfoRepository userInfoRepository,
      PaymentsRepository paymentsRepository, CompaniesRepository companiesRepository, LocalizedStringsProvider localizedStringsProvider, MACInterface macInterface,
      TrackRepository trackRepository, CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new ProfileV1Presenter(context, router, themeRepository, buildingsPublicRepository, authRepository, userInfoRepository, paymentsRepository, companiesRepository, localizedStringsProvider, macInterface, trackRepository, coroutineScope, dispatchersProvider);
  }
}
