/*
 * Creates HomePresenter objects for Dagger from twenty-four providers covering context, routing,
 * repositories, service interfaces, preferences, localization, configuration and coroutine
 * scheduling. The constructor and create only store the providers. Nothing is fetched until get,
 * which reads one value from each provider in parameter order and passes them to newInstance,
 * which calls the presenter constructor. That parameter order runs through the constructor,
 * create, get and newInstance, so adding or moving a dependency means changing all four together.
 */
package com.brilatix.modules.home.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.di.ZendeskCredentialsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.macmanager.data.MACInterface;
import com.brilatix.mobileaccess.services.MobileAccessRepository;
import com.brilatix.modules.home.contract.HomeContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.WelteLinRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.HomeScreenContentRepository;
import com.brilatix.services.MACRepository;
import com.brilatix.services.PaymentsRepository;
import com.brilatix.services.PromotedContentRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.UtilityButtonsRepository;
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider;
import com.brilatix.utils.tokenprovider.TokenProvider;
import com.zalmelia.swiftconnectcontroller.SCInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope","com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  public final Provider<Context> contextProvider;

  // Read once per get; if this provider is scoped, for example wrapped in DoubleCheck, every
  // presenter built here shares one router, otherwise each gets its own.
  public final Provider<HomeContract.Router> routerProvider;

  public final Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider;

  // Supplies the fourth constructor argument, placed between the home screen content and public
  // buildings repositories; moving it would shift every later argument.
  public final Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  // The field name ends in Provider twice because it holds a Provider of a type itself called
  // TokenProvider.
  public final Provider<TokenProvider> tokenProviderProvider;

  // Android SharedPreferences; the presenter receives whatever instance the binding yields, and
  // this class neither opens nor edits it.
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<WelteLinRepository> welteLinRepositoryProvider;

  // Typed as the MACInterface interface, so any binding that implements it can be supplied.
  public final Provider<MACInterface> macManagerProvider;

  // Provider of the SCInterface implementation passed to the presenter as zalmeLiaSdk.
  public final Provider<SCInterface> zalmeLiaSdkProvider;

  public final Provider<MACRepository> macRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<MobileAccessRepository> mobileAccessRepositoryProvider;

  public final Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider;

  public final Provider<PromotedContentRepository> promotedContentRepositoryProvider;

  public final Provider<HomeScreenConfigProvider> homeScreenConfigProvider;

  // Scope handed to the presenter as is; this factory neither creates nor cancels it.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // Supplies the DispatchersProvider that is passed to the presenter as the last constructor
  // argument.
  public final Provider<DispatchersProvider> dispatchersProvider;

  // Stores each provider without calling it, so no dependency is created or null-checked here; a
  // null provider only fails when get dereferences it.
  public HomePresenter_Factory(Provider<Context> contextProvider,
      Provider<HomeContract.Router> routerProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider, Provider<TokenProvider> tokenProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<MACInterface> macManagerProvider, Provider<SCInterface> zalmeLiaSdkProvider,
      Provider<MACRepository> macRepositoryProvider, Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider,
      Provider<HomeScreenConfigProvider> homeScreenConfigProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.homeScreenContentRepositoryProvider = homeScreenContentRepositoryProvider;
    this.utilityButtonsRepositoryProvider = utilityButtonsRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.welteLinRepositoryProvider = welteLinRepositoryProvider;
    this.macManagerProvider = macManagerProvider;
    this.zalmeLiaSdkProvider = zalmeLiaSdkProvider;
    this.macRepositoryProvider = macRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.mobileAccessRepositoryProvider = mobileAccessRepositoryProvider;
    this.defaultModuleCustomizationsProvider = defaultModuleCustomizationsProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.zendeskCredentialsProvider = zendeskCredentialsProvider;
    this.promotedContentRepositoryProvider = promotedContentRepositoryProvider;
    this.homeScreenConfigProvider = homeScreenConfigProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HomePresenter get() {
    // Arguments are evaluated left to right, so contextProvider is called first and
    // dispatchersProvider last. If any provider throws, the later providers are never called and
    // no presenter is built. Each call produces a new presenter, and fresh dependency values
    // unless a provider is scoped.
    return newInstance(contextProvider.get(), routerProvider.get(), homeScreenContentRepositoryProvider.get(), utilityButtonsRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), themeRepositoryProvider.get(), tokenProviderProvider.get(), sharedPreferencesProvider.get(), userInfoRepositoryProvider.get(), welteLinRepositoryProvider.get(), macManagerProvider.get(), zalmeLiaSdkProvider.get(), macRepositoryProvider.get(), trackRepositoryProvider.get(), localizedStringsProvider.get(), mobileAccessRepositoryProvider.get(), defaultModuleCustomizationsProvider.get(), paymentsRepositoryProvider.get(), companiesRepositoryProvider.get(), zendeskCredentialsProvider.get(), promotedContentRepositoryProvider.get(), homeScreenConfigProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Static entry point that does exactly what the constructor does, keeping callers independent of
  // the constructor's visibility.
  public static HomePresenter_Factory create(Provider<Context> contextProvider,
      Provider<HomeContract.Router> routerProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider, Provider<TokenProvider> tokenProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<MACInterface> macManagerProvider, Provider<SCInterface> zalmeLiaSdkProvider,
      Provider<MACRepository> macRepositoryProvider, Provider<TrackRepository> trackRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider,
      Provider<HomeScreenConfigProvider> homeScreenConfigProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Passes the providers through in the same order as the parameters; swapping two providers of
    // the same type here would compile silently.
    return new HomePresenter_Factory(contextProvider, routerProvider, homeScreenContentRepositoryProvider, utilityButtonsRepositoryProvider, buildingsPublicRepositoryProvider, themeRepositoryProvider, tokenProviderProvider, sharedPreferencesProvider, userInfoRepositoryProvider, welteLinRepositoryProvider, macManagerProvider, zalmeLiaSdkProvider, macRepositoryProvider, trackRepositoryProvider, localizedStringsProvider, mobileAccessRepositoryProvider, defaultModuleCustomizationsProvider, paymentsRepositoryProvider, companiesRepositoryProvider, zendeskCredentialsProvider, promotedContentRepositoryProvider, homeScreenConfigProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds a presenter straight from already resolved values, with no providers involved. It
  // performs no null checks of its own, so any null argument reaches the HomePresenter constructor
  // unchanged.
  public static HomePresenter newInstance(Context context, HomeContract.Router router,
      HomeScreenContentRepository homeScreenContentRepository,
      UtilityButtonsRepository utilityButtonsRepository,
      BuildingsPublicRepository buildingsPublicRepository, ThemeRepository themeRepository,
      TokenProvider tokenProvider, SharedPreferences sharedPreferences,
      UserInfoRepository userInfoRepository, WelteLinRepository welteLinRepository,
      MACInterface macManager, SCInterface zalmeLiaSdk, MACRepository macRepository,
      TrackRepository trackRepository, LocalizedStringsProvider localizedStringsProvider,
      MobileAccessRepository mobileAccessRepository,
      DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider,
      PaymentsRepository paymentsRepository, CompaniesRepository companiesRepository,
      ZendeskCredentialsProvider zendeskCredentialsProvider,
      PromotedContentRepository promotedContentRepository,
      HomeScreenConfigProvider homeScreenConfigProvider, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // The argument order matches the HomePresenter constructor this class targets, with context
    // first and dispatchersProvider last.
    return new HomePresenter(context, router, homeScreenContentRepository, utilityButtonsRepository, buildingsPublicRepository, themeRepository, tokenProvider, sharedPreferences, userInfoRepository, welteLinRepository, macManager, zalmeLiaSdk, macRepository, trackRepository, localizedStringsProvider, mobileAccessRepository, defaultModuleCustomizationsProvider, paymentsRepository, companiesRepository, zendeskCredentialsProvider, promotedContentRepository, homeScreenConfigProvider, coroutineScope, dispatchersProvider);
  }
}
