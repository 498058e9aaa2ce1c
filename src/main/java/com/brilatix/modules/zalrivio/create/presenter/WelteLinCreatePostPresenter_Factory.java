/*
 * Produces WelteLinCreatePostPresenter objects for injection by keeping one Provider for each of
 * the presenter's seven constructor arguments. create() or the constructor only stores the
 * providers. get() resolves every provider and passes the values to newInstance(), which calls the
 * presenter constructor. Because newInstance() always uses new, each get() returns a distinct
 * presenter. Any sharing of dependencies between presenters comes only from how the providers
 * behave.
 */
package com.brilatix.modules.zalrivio.create.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.zalrivio.create.contract.WelteLinCreatePostContract;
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
 * The empty scope metadata marks the binding as unscoped, consistent with get() never caching a
 * presenter.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class WelteLinCreatePostPresenter_Factory implements Factory<WelteLinCreatePostPresenter> {
  // Provider fields are final and set only in the constructor, so the set of dependency sources
  // cannot change after the factory is built.
  public final Provider<WelteLinCreatePostContract.Router> routerProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<WelteLinRepository> welteLinRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  public WelteLinCreatePostPresenter_Factory(
      Provider<WelteLinCreatePostContract.Router> routerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.routerProvider = routerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.welteLinRepositoryProvider = welteLinRepositoryProvider;
    this.localizedStringsProviderProvider = localizedStringsProviderProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public WelteLinCreatePostPresenter get() {
    // Providers are resolved left to right in constructor order. The user info repository comes
    // before the other repository here, unlike the comments presenter, so call sites must follow
    // this factory's own order. Null values are not checked at this level.
    return newInstance(routerProvider.get(), userInfoRepositoryProvider.get(), welteLinRepositoryProvider.get(), localizedStringsProviderProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  // Equivalent to the constructor. No provider is resolved until get() runs.
  public static WelteLinCreatePostPresenter_Factory create(
      Provider<WelteLinCreatePostContract.Router> routerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new WelteLinCreatePostPresenter_Factory(routerProvider, userInfoRepositoryProvider, welteLinRepositoryProvider, localizedStringsProviderProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Builds a presenter from values the caller already holds, skipping the providers. Keep this
  // parameter order aligned with get() and with the presenter constructor.
  public static WelteLinCreatePostPresenter newInstance(
      WelteLinCreatePostContract.Router router, UserInfoRepository userInfoRepository,
      WelteLinRepository welteLinRepository, LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new WelteLinCreatePostPresenter(router, userInfoRepository, welteLinRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
