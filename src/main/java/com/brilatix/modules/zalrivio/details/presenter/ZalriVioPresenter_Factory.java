/*
 * Creates ZalriVioPresenter instances on demand from seven providers: a router, the user-info,
 * welteLin and track repositories, localized strings, a coroutine scope and a dispatchers
 * provider. The constructor and the static create method both just store the providers. get() asks
 * each provider for a value and passes the results to newInstance, which calls the presenter's
 * constructor. Nothing is cached here, so every get() yields a new presenter, and whether its
 * dependencies repeat depends on the providers passed in.
 */
package com.brilatix.modules.zalrivio.details.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.zalrivio.details.contract.ZalriVioContract;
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
 * The empty scope metadata marks the presenter as unscoped, and the qualifier list names the two
 * qualifier annotations used on this presenter's dependencies.
 */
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
public final class ZalriVioPresenter_Factory implements Factory<ZalriVioPresenter> {
  public final Provider<ZalriVioContract.Router> routerProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<WelteLinRepository> welteLinRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ZalriVioPresenter_Factory(
      Provider<ZalriVioContract.Router> routerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.welteLinRepositoryProvider = welteLinRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ZalriVioPresenter get() {
    // Providers are called in constructor-parameter order, one get() each; a provider that throws
    // aborts the build before the presenter exists.
    return newInstance(routerProvider.get(), userInfoRepositoryProvider.get(), welteLinRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Same effect as the constructor, offered as a static method so callers can build the factory
  // without calling new.
  public static ZalriVioPresenter_Factory create(
      Provider<ZalriVioContract.Router> routerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ZalriVioPresenter_Factory(routerProvider, userInfoRepositoryProvider, welteLinRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Lets callers that already hold the seven values build a presenter without providers; it adds
  // no checks, so any null passes straight to the constructor.
  public static ZalriVioPresenter newInstance(ZalriVioContract.Router router,
      UserInfoRepository userInfoRepository, WelteLinRepository welteLinRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new ZalriVioPresenter(router, userInfoRepository, welteLinRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
