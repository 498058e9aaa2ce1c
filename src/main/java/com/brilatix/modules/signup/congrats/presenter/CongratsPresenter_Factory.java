/*
 * Creates CongratsPresenter instances from ten providers, one for each constructor argument. The
 * constructor or the static create stores the providers. On each get call, the factory resolves
 * every provider in the order the presenter's constructor takes them and hands the values to
 * newInstance, so each get yields a new presenter and calls get once on each provider. newInstance
 * serves callers that already hold resolved values.
 */
package com.brilatix.modules.signup.congrats.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.congrats.contract.CongratsContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.ThemeRepository;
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
 * Records two qualifier annotations that apply to the presenter's injected parameters, so the
 * matching bindings must carry those qualifiers rather than being plain CoroutineScope or
 * DispatchersProvider bindings.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class CongratsPresenter_Factory implements Factory<CongratsPresenter> {
  // Resolved anew on every get; if the binding is scoped upstream, presenters built from the same
  // graph share one router.
  public final Provider<CongratsContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> defaultCoroutineScopeProvider;

  public final Provider<DispatchersProvider> appDispatcherProvider;

  // Only stores the providers and resolves none of them, so no dependency is created until get is
  // called.
  public CongratsPresenter_Factory(Provider<CongratsContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> defaultCoroutineScopeProvider,
      Provider<DispatchersProvider> appDispatcherProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenProvider = tokenProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.defaultCoroutineScopeProvider = defaultCoroutineScopeProvider;
    this.appDispatcherProvider = appDispatcherProvider;
  }

  @Override
  public CongratsPresenter get() {
    // Calls each provider exactly once per invocation, in constructor order. Unscoped providers
    // therefore create fresh dependencies for every presenter, while scoped ones hand back the
    // same shared instance each time.
    return newInstance(routerProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), tokenProvider.get(), userInfoRepositoryProvider.get(), themeRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), trackRepositoryProvider.get(), defaultCoroutineScopeProvider.get(), appDispatcherProvider.get());
  }

  // Equivalent to the constructor; lets generated components build this factory through a static
  // call.
  public static CongratsPresenter_Factory create(Provider<CongratsContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> defaultCoroutineScopeProvider,
      Provider<DispatchersProvider> appDispatcherProvider) {
    return new CongratsPresenter_Factory(routerProvider, localizedStringsProvider, sharedPreferencesProvider, tokenProvider, userInfoRepositoryProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, trackRepositoryProvider, defaultCoroutineScopeProvider, appDispatcherProvider);
  }

  // A plain constructor call with no null checks of its own, so any validation of the ten
  // arguments rests with the presenter's constructor.
  public static CongratsPresenter newInstance(CongratsContract.Router router,
      LocalizedStringsProvider localizedStringsProvider, SharedPreferences sharedPreferences,
      TokenProvider tokenProvider, UserInfoRepository userInfoRepository,
      ThemeRepository themeRepository, BuildingsPublicRepository buildingsPublicRepository,
      TrackRepository trackRepository, CoroutineScope defaultCoroutineScope,
      DispatchersProvider appDispatcher) {
    return new CongratsPresenter(router, localizedStringsProvider, sharedPreferences, tokenProvider, userInfoRepository, themeRepository, buildingsPublicRepository, trackRepository, defaultCoroutineScope, appDispatcher);
  }
}
