/*
 * Lets Dagger build ProfileV2Presenter on demand from fifteen providers, one per constructor
 * argument. The static create wraps the providers in a factory; get() resolves every provider in a
 * fixed order and passes the results to newInstance, which calls the presenter constructor.
 * Nothing is cached here, so each get() yields a new presenter and asks each provider again; any
 * sharing depends on the providers passed in. DaggerProfileV2Component calls the presenter
 * constructor directly instead of using this class.
 */
package com.brilatix.modules.profile.v2.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.macmanager.data.MACInterface;
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.WelteLinRepository;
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
 * The qualifier metadata names the two qualifier annotations that the injected parameters carry,
 * so Dagger binds those parameters to the matching qualified bindings rather than to unqualified
 * ones of the same type.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileV2Presenter_Factory implements Factory<ProfileV2Presenter> {
  // Every field is final and set once in the constructor. None is checked for null, so a null
  // provider fails only when get() runs.
  public final Provider<Context> contextProvider;

  // Typed as the contract interface, so any Router binding works, not only the concrete router
  // class.
  public final Provider<ProfileV2Contract.Router> routerProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  // Supplies the MACInterface instance that the presenter receives as its macManager argument.
  public final Provider<MACInterface> macManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<WelteLinRepository> welteLinRepositoryProvider;

  // The coroutine scope and dispatchers come last, matching their position in the presenter
  // constructor.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ProfileV2Presenter_Factory(Provider<Context> contextProvider,
      Provider<ProfileV2Contract.Router> routerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<MACInterface> macManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Assignments only: no provider is called here, so building the factory never creates any
    // dependency.
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.macManagerProvider = macManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.welteLinRepositoryProvider = welteLinRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProfileV2Presenter get() {
    // Providers are resolved left to right in constructor order. If one throws, the providers
    // after it are not called and no presenter is built. Each successful call creates a new
    // presenter.
    return newInstance(contextProvider.get(), routerProvider.get(), themeRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), authRepositoryProvider.get(), userInfoRepositoryProvider.get(), companiesRepositoryProvider.get(), localizedStringsProvider.get(), macManagerProvider.get(), sharedPreferencesProvider.get(), trackRepositoryProvider.get(), paymentsRepositoryProvider.get(), welteLinRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Static entry point for components; equivalent to calling the constructor with the same fifteen
  // providers in the same order.
  public static ProfileV2Presenter_Factory create(Provider<Context> contextProvider,
      Provider<ProfileV2Contract.Router> routerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<MACInterface> macManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ProfileV2Presenter_Factory(contextProvider, routerProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, authRepositoryProvider, userInfoRepositoryProvider, companiesRepositoryProvider, localizedStringsProvider, macManagerProvider, sharedPreferencesProvider, trackRepositoryProvider, paymentsRepositoryProvider, welteLinRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Takes already resolved dependencies and forwards them unchanged, so callers holding instances
  // rather than providers can build a presenter without a factory. Argument order must stay in
  // step with the presenter constructor.
  public static ProfileV2Presenter newInstance(Context context,
      ProfileV2Contract.Router router, ThemeRepository themeRepository,
      BuildingsPublicRepository buildingsPublicRepository, AuthRepository authRepository,
      UserInfoRepository userInfoRepository, CompaniesRepository companiesRepository,
      LocalizedStringsProvider localizedStringsProvider, MACInterface macManager,
      SharedPreferences sharedPreferences, TrackRepository trackRepository,
      PaymentsRepository paymentsRepository, WelteLinRepository welteLinRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    // Plain constructor call with no null checks here; any validation is up to ProfileV2Presenter
    // itself.
    return new ProfileV2Presenter(context, router, themeRepository, buildingsPublicRepository, authRepository, userInfoRepository, companiesRepository, localizedStringsProvider, macManager, sharedPreferences, trackRepository, paymentsRepository, welteLinRepository, coroutineScope, dispatchersProvider);
  }
}
