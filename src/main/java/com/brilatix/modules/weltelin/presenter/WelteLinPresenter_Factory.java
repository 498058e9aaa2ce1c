/*
 * Builds WelteLinPresenter instances for dependency injection from nine providers. It covers the
 * router contract, three repositories, SharedPreferences, localized strings, tracking, a coroutine
 * scope and a dispatchers provider. The constructor and create only store the providers. get()
 * resolves them and forwards the values to newInstance, which calls the presenter constructor in
 * the same argument order. The QualifierMetadata names the qualifiers that decide which
 * CoroutineScope and DispatchersProvider bindings reach the presenter. Compared with the email
 * presenter factory, the extra inputs are the router, buildings, user info and preferences.
 */
package com.brilatix.modules.weltelin.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.weltelin.contract.WelteLinContract;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.WelteLinRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a WelteLinPresenter from nine providers; each get() resolves every provider anew,
 * so any provider not scoped upstream yields fresh instances per presenter.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelteLinPresenter_Factory implements Factory<WelteLinPresenter> {
  // The type is the contract's Router interface, so whichever implementation the component binds
  // is what the presenter receives.
  public final Provider<WelteLinContract.Router> routerProvider;

  public final Provider<WelteLinRepository> welteLinRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  // This is Android SharedPreferences, and it is resolved at get() time like the others.
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // Qualified as the default scope, so another unqualified CoroutineScope binding in the graph
  // does not reach here.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // Also qualified, so the dispatchers come from the default dispatchers binding.
  public final Provider<DispatchersProvider> dispatchersProvider;

  public WelteLinPresenter_Factory(Provider<WelteLinContract.Router> routerProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // No null checks are made. A null provider fails only when get() dereferences it.
    this.routerProvider = routerProvider;
    this.welteLinRepositoryProvider = welteLinRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public WelteLinPresenter get() {
    // Java evaluates these arguments left to right, so the router provider is asked first. If any
    // provider throws, the ones after it are not called and no presenter is constructed. The nine
    // types are all different, so a reordering here or in newInstance would not compile.
    return newInstance(routerProvider.get(), welteLinRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), userInfoRepositoryProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static WelteLinPresenter_Factory create(
      Provider<WelteLinContract.Router> routerProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // This only wraps the providers and builds nothing. It is equivalent to calling the
    // constructor.
    return new WelteLinPresenter_Factory(routerProvider, welteLinRepositoryProvider, buildingsPublicRepositoryProvider, userInfoRepositoryProvider, sharedPreferencesProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Callers that already hold the nine values can use this directly, bypassing every provider and
  // any scoping they carry.
  public static WelteLinPresenter newInstance(WelteLinContract.Router router,
      WelteLinRepository welteLinRepository,
      BuildingsPublicRepository buildingsPublicRepository, UserInfoRepository userInfoRepository,
      SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // A plain constructor call with the same parameter order as newInstance, with no caching or
    // injection of members.
    return new WelteLinPresenter(router, welteLinRepository, buildingsPublicRepository, userInfoRepository, sharedPreferences, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
