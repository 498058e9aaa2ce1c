/*
 * Builds a MainPresenter from eighteen dependencies, each held as a Provider and resolved only
 * when get() runs. The constructor and the static create() only store the providers. get() then
 * calls every provider once, in the exact parameter order of newInstance(), and passes the results
 * to it; newInstance() calls the MainPresenter constructor. No instance is kept here, so every
 * get() call yields a new presenter, and any sharing has to come from whatever wraps this factory.
 */
package com.brilatix.modules.main.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.GecinaIconsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.macmanager.data.MACInterface;
import com.brilatix.modules.main.contract.MainContract;
import com.brilatix.modules.navigation.command.NavigationCommandHandler;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.HomeScreenContentRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.UtilityButtonsRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The two qualifier names listed here select which CoroutineScope and DispatchersProvider bindings
 * feed this factory. The empty scope metadata means the factory applies no scope of its own.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  // All provider fields are public final and are set only by the constructor. A provider is not
  // called until get(), so a null provider passed in fails with NullPointerException at get()
  // rather than at construction.
  public final Provider<Context> contextProvider;

  public final Provider<MainContract.Router> routerProvider;

  public final Provider<NavigationCommandHandler> navigationCommandHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsSourceProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider;

  public final Provider<GecinaIconsProvider> gecinaIconsProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<MACInterface> macInterfaceProvider;

  public final Provider<TokenProvider> tokenSourceProvider;

  public final Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  // This is the last argument of newInstance(). Together with coroutineScopeProvider, it is one of
  // the two dependencies whose binding is chosen by the qualifiers named in the class metadata.
  public final Provider<DispatchersProvider> dispatchersProvider;

  public MainPresenter_Factory(Provider<Context> contextProvider,
      Provider<MainContract.Router> routerProvider,
      Provider<NavigationCommandHandler> navigationCommandHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsSourceProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<GecinaIconsProvider> gecinaIconsProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<MACInterface> macInterfaceProvider,
      Provider<TokenProvider> tokenSourceProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The constructor only stores references and invokes no provider, so the factory can be built
    // before any of the dependencies can be produced.
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.navigationCommandHandlerProvider = navigationCommandHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.localizedStringsSourceProvider = localizedStringsSourceProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.utilityButtonsRepositoryProvider = utilityButtonsRepositoryProvider;
    this.gecinaIconsProvider = gecinaIconsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.macInterfaceProvider = macInterfaceProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.homeScreenContentRepositoryProvider = homeScreenContentRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MainPresenter get() {
    // Each provider is called exactly once per request, in newInstance's parameter order. Every
    // parameter type differs, so a misordered argument fails to compile rather than silently
    // swapping values. A provider that throws aborts the call before any presenter exists.
    return newInstance(contextProvider.get(), routerProvider.get(), navigationCommandHandlerProvider.get(), sharedPreferencesProvider.get(), buildingsPublicRepositoryProvider.get(), themeRepositoryProvider.get(), userInfoRepositoryProvider.get(), companiesRepositoryProvider.get(), localizedStringsSourceProvider.get(), trackRepositoryProvider.get(), utilityButtonsRepositoryProvider.get(), gecinaIconsProvider.get(), authRepositoryProvider.get(), macInterfaceProvider.get(), tokenSourceProvider.get(), homeScreenContentRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // This is the static counterpart of the constructor, taking the same providers in the same order
  // and returning a new factory; nothing is resolved until get().
  public static MainPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MainContract.Router> routerProvider,
      Provider<NavigationCommandHandler> navigationCommandHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsSourceProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider,
      Provider<GecinaIconsProvider> gecinaIconsProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<MACInterface> macInterfaceProvider,
      Provider<TokenProvider> tokenSourceProvider,
      Provider<HomeScreenContentRepository> homeScreenContentRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MainPresenter_Factory(contextProvider, routerProvider, navigationCommandHandlerProvider, sharedPreferencesProvider, buildingsPublicRepositoryProvider, themeRepositoryProvider, userInfoRepositoryProvider, companiesRepositoryProvider, localizedStringsSourceProvider, trackRepositoryProvider, utilityButtonsRepositoryProvider, gecinaIconsProvider, authRepositoryProvider, macInterfaceProvider, tokenSourceProvider, homeScreenContentRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds the presenter straight from already-resolved objects, so a caller holding the
  // dependencies, such as a test, can skip the providers. The values are forwarded unchanged, in
  // the same order, to the MainPresenter constructor.
  public static MainPresenter newInstance(Context context, MainContract.Router router,
      NavigationCommandHandler navigationCommandHandler, SharedPreferences sharedPreferences,
      BuildingsPublicRepository buildingsPublicRepository, ThemeRepository themeRepository,
      UserInfoRepository userInfoRepository, CompaniesRepository companiesRepository,
      LocalizedStringsProvider localizedStringsSource, TrackRepository trackRepository,
      UtilityButtonsRepository utilityButtonsRepository, GecinaIconsProvider gecinaIconsProvider,
      AuthRepository authRepository, MACInterface macInterface, TokenProvider tokenSource,
      HomeScreenContentRepository homeScreenContentRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new MainPresenter(context, router, navigationCommandHandler, sharedPreferences, buildingsPublicRepository, themeRepository, userInfoRepository, companiesRepository, localizedStringsSource, trackRepository, utilityButtonsRepository, gecinaIconsProvider, authRepository, macInterface, tokenSource, homeScreenContentRepository, coroutineScope, dispatchersProvider);
  }
}
