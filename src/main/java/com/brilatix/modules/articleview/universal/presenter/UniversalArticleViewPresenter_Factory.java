/*
 * Builds UniversalArticleViewPresenter objects from twelve providers, one for each constructor
 * argument. The providers are fixed when the factory is made. Each get pulls one value from every
 * provider and passes them to newInstance, so every call yields a new presenter, while whether its
 * dependencies are shared depends on each provider. The qualifier metadata lists the
 * DefaultCoroutineScope and DefaultDispatchersProvider qualifiers used by this binding. create
 * builds a factory from providers without naming the constructor, and newInstance builds a
 * presenter directly from values.
 */
package com.brilatix.modules.articleview.universal.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract;
import com.brilatix.modules.navigation.command.NavigationCommandHandler;
import com.brilatix.services.AmenitiesRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UniversalContentRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UniversalArticleViewPresenter_Factory implements Factory<UniversalArticleViewPresenter> {
  // Supplies the screen's router, which is the first constructor argument. In the component shown
  // it comes from a DoubleCheck provider, so every presenter gets the same router there.
  public final Provider<UniversalArticleViewContract.Router> routerProvider;

  public final Provider<NavigationCommandHandler> navigationCommandHandlerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<UniversalContentRepository> universalContentRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<AmenitiesRepository> amenitiesRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  // This is fetched along with the other eleven on every get, so a provider that does not cache
  // its value gives each presenter its own scope.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // The providers are only stored here and none of them is called, so nothing is resolved until
  // get runs. Null providers are not rejected at this point.
  public UniversalArticleViewPresenter_Factory(
      Provider<UniversalArticleViewContract.Router> routerProvider,
      Provider<NavigationCommandHandler> navigationCommandHandlerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<UniversalContentRepository> universalContentRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<AmenitiesRepository> amenitiesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.navigationCommandHandlerProvider = navigationCommandHandlerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.tokenProvider = tokenProvider;
    this.universalContentRepositoryProvider = universalContentRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.amenitiesRepositoryProvider = amenitiesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UniversalArticleViewPresenter get() {
    // get calls each provider once, left to right in the order shown, before the presenter is
    // constructed. If any provider throws, no presenter is built and the values already fetched
    // are dropped.
    return newInstance(routerProvider.get(), navigationCommandHandlerProvider.get(), localizedStringsProvider.get(), tokenProvider.get(), universalContentRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), userInfoRepositoryProvider.get(), trackRepositoryProvider.get(), amenitiesRepositoryProvider.get(), sharedPreferencesProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static UniversalArticleViewPresenter_Factory create(
      Provider<UniversalArticleViewContract.Router> routerProvider,
      Provider<NavigationCommandHandler> navigationCommandHandlerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<UniversalContentRepository> universalContentRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<AmenitiesRepository> amenitiesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Does the same as the constructor. A null provider passed here goes unnoticed until get calls
    // it and throws a NullPointerException.
    return new UniversalArticleViewPresenter_Factory(routerProvider, navigationCommandHandlerProvider, localizedStringsProvider, tokenProvider, universalContentRepositoryProvider, buildingsPublicRepositoryProvider, userInfoRepositoryProvider, trackRepositoryProvider, amenitiesRepositoryProvider, sharedPreferencesProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static UniversalArticleViewPresenter newInstance(
      UniversalArticleViewContract.Router router,
      NavigationCommandHandler navigationCommandHandler, LocalizedStringsProvider localizedStrings,
      TokenProvider tokenProvider, UniversalContentRepository universalContentRepository,
      BuildingsPublicRepository buildingsPublicRepository, UserInfoRepository userInfoRepository,
      TrackRepository trackRepository, AmenitiesRepository amenitiesRepository,
      SharedPreferences sharedPreferences, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // Builds a presenter directly from values that are already resolved, skipping the providers.
    // DaggerUniversalArticleViewComponent calls the presenter constructor itself, with the same
    // argument order, instead of using this method.
    return new UniversalArticleViewPresenter(router, navigationCommandHandler, localizedStrings, tokenProvider, universalContentRepository, buildingsPublicRepository, userInfoRepository, trackRepository, amenitiesRepository, sharedPreferences, coroutineScope, dispatchersProvider);
  }
}
