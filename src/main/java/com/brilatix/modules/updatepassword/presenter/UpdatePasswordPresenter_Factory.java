/*
 * Builds UpdatePasswordPresenter instances from five providers: the user-info repository,
 * localized strings, the track repository, a coroutine scope and a dispatchers provider. create or
 * the constructor stores the providers. Each get resolves them in constructor order and passes the
 * results to newInstance, which calls the presenter constructor. Unlike
 * DaggerUpdatePasswordComponent, which reads AppComponent accessors, this path obtains
 * dependencies through providers.
 */
package com.brilatix.modules.updatepassword.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class UpdatePasswordPresenter_Factory implements Factory<UpdatePasswordPresenter> {
  public final Provider<UserInfoRepository> userInfoRepository;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepository;

  public final Provider<CoroutineScope> coroutineScope;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public UpdatePasswordPresenter_Factory(Provider<UserInfoRepository> userInfoRepository,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepository, Provider<CoroutineScope> coroutineScope,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.userInfoRepository = userInfoRepository;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepository = trackRepository;
    this.coroutineScope = coroutineScope;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdatePasswordPresenter get() {
    // Builds a new presenter per call. Arguments are evaluated left to right, so a throwing
    // provider stops the later ones from being resolved.
    return newInstance(userInfoRepository.get(), localizedStringsProvider.get(), trackRepository.get(), coroutineScope.get(), dispatchersProvider.get());
  }

  public static UpdatePasswordPresenter_Factory create(
      Provider<UserInfoRepository> userInfoRepository,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepository, Provider<CoroutineScope> coroutineScope,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new UpdatePasswordPresenter_Factory(userInfoRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }

  // Takes resolved objects in the presenter constructor's order, so callers can bypass the
  // providers entirely.
  public static UpdatePasswordPresenter newInstance(UserInfoRepository userInfoRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new UpdatePasswordPresenter(userInfoRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
