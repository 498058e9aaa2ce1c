/*
 * Creates SplashPresenter objects for Dagger from twenty-two dependency providers held in final
 * fields. get calls every provider once, in constructor order, and hands the results to
 * newInstance, which invokes the presenter constructor. create builds the factory from a set of
 * providers, and newInstance also serves callers that already hold every dependency. The factory
 * keeps no state beyond its providers, so each get yields a separate presenter.
 */
package com.brilatix.modules.splash.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.splash.contract.SplashContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.HomeScreenContentRepository;
import com.brilatix.services.MACRepository;
import com.brilatix.services.PaymentsRepository;
import com.brilatix.services.PromotedContentRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.UtilityButtonsRepository;
import com.brilatix.services.WhitelabelBaseUrlRepository;
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope metadata marks the binding as unscoped, so nothing here caches a presenter. The
 * qualifier metadata records the two qualifier annotations named below for Dagger's processing of
 * this factory's inputs.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  // Each field holds a provider rather than a value, so the dependency is resolved only when get
  // runs, not when the factory is built.
  public final Provider<SplashContract.Router> routerProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  // This slot sits fifth in every argument list. Providers are matched by position, not by name,
  // so it must stay in step with the presenter constructor's fifth parameter.
  public final Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider;

  public final Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<MACRepository> macRepositoryProvider;

  public final Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<TokenProvider> tokenProvider;

  // The presenter receives whatever Context the provider returns at get time; this factory does
  // not check its kind or lifetime.
  public final Provider<Context> contextProvider;

  public final Provider<WhitelabelBaseUrlRepository> whitelabelBaseUrlRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<PromotedContentRepository> promotedContentRepositoryProvider;

  public final Provider<HomeScreenConfigProvider> homeScreenConfigProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // The coroutine scope and dispatchers provider are passed straight through to the presenter;
  // this factory never runs work on them itself.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Stores the providers without null checks and without calling them, so a null provider shows up
  // only as a NullPointerException on the first get.
  public SplashPresenter_Factory(Provider<SplashContract.Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<MACRepository> macRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<Context> contextProvider,
      Provider<WhitelabelBaseUrlRepository> whitelabelBaseUrlRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<FontsProvider> fontsProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider,
      Provider<HomeScreenConfigProvider> homeScreenConfigProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The fields are final, so the set of providers is fixed for the factory's lifetime.
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.utilityButtonsRepositoryProvider = utilityButtonsRepositoryProvider;
    this.homeScreenContentRepositoryProvider = homeScreenContentRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.macRepositoryProvider = macRepositoryProvider;
    this.defaultModuleCustomizationsProvider = defaultModuleCustomizationsProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
    this.whitelabelBaseUrlRepositoryProvider = whitelabelBaseUrlRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.fontsProvider = fontsProvider;
    this.promotedContentRepositoryProvider = promotedContentRepositoryProvider;
    this.homeScreenConfigProvider = homeScreenConfigProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SplashPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called from
    // routerProvider through dispatchersProvider. If one throws, the later ones are never called
    // and no presenter is built. Whether repeated get calls share dependency instances depends on
    // each provider: an unscoped provider returns new objects each time, while a memoizing one
    // returns the same object.
    return newInstance(routerProvider.get(), authRepositoryProvider.get(), themeRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), utilityButtonsRepositoryProvider.get(), homeScreenContentRepositoryProvider.get(), sharedPreferencesProvider.get(), userInfoRepositoryProvider.get(), macRepositoryProvider.get(), defaultModuleCustomizationsProvider.get(), paymentsRepositoryProvider.get(), tokenProvider.get(), contextProvider.get(), whitelabelBaseUrlRepositoryProvider.get(), companiesRepositoryProvider.get(), fontsProvider.get(), promotedContentRepositoryProvider.get(), homeScreenConfigProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // A static form of the constructor with the identical parameter list and no added checks. Every
  // parameter has a distinct generic type, so swapping two arguments fails to compile rather than
  // wiring a provider into the wrong slot.
  public static SplashPresenter_Factory create(Provider<SplashContract.Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<MACRepository> macRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<Context> contextProvider,
      Provider<WhitelabelBaseUrlRepository> whitelabelBaseUrlRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<FontsProvider> fontsProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider,
      Provider<HomeScreenConfigProvider> homeScreenConfigProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Returns a new factory on each call; factories built from the same providers share nothing
    // but those providers.
    return new SplashPresenter_Factory(routerProvider, authRepositoryProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, utilityButtonsRepositoryProvider, homeScreenContentRepositoryProvider, sharedPreferencesProvider, userInfoRepositoryProvider, macRepositoryProvider, defaultModuleCustomizationsProvider, paymentsRepositoryProvider, tokenProvider, contextProvider, whitelabelBaseUrlRepositoryProvider, companiesRepositoryProvider, fontsProvider, promotedContentRepositoryProvider, homeScreenConfigProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds a presenter from ready values with no provider involved, so callers that already hold
  // every dependency can skip creating a factory instance.
  public static SplashPresenter newInstance(SplashContract.Router router,
      AuthRepository authRepository, ThemeRepository themeRepository,
      BuildingsPublicRepository buildingsPublicRepository,
      UtilityButtonsRepository utilityButtonsRepository,
      HomeScreenContentRepository homeScreenContentRepository,
      SharedPreferences sharedPreferences, UserInfoRepository userInfoRepository,
      MACRepository macRepository,
      DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider,
      PaymentsRepository paymentsRepository, TokenProvider tokenProvider, Context context,
      WhitelabelBaseUrlRepository whitelabelBaseUrlRepository,
      CompaniesRepository companiesRepository, FontsProvider fontsProvider,
      PromotedContentRepository promotedContentRepository,
      HomeScreenConfigProvider homeScreenConfigProvider,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    // Arguments reach the SplashPresenter constructor by position, in the same order as the
    // parameters above. If that constructor's parameter list changes, this call, get, create and
    // the factory constructor must all change together.
    return new SplashPresenter(router, authRepository, themeRepository, buildingsPublicRepository, utilityButtonsRepository, homeScreenContentRepository, sharedPreferences, userInfoRepository, macRepository, defaultModuleCustomizationsProvider, paymentsRepository, tokenProvider, context, whitelabelBaseUrlRepository, companiesRepository, fontsProvider, promotedContentRepository, homeScreenConfigProvider, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
