/*
 * Builds WelteLinEmailPresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument, and get() pulls a value from each one and passes them to newInstance,
 * which calls the constructor directly. The static create only wraps the five providers without
 * resolving them, so nothing is built until get() runs. The QualifierMetadata names the qualifiers
 * that pick which CoroutineScope and DispatchersProvider bindings are supplied.
 */
package com.brilatix.modules.communityforumemail.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.services.WelteLinRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a WelteLinEmailPresenter from five providers; unlike the forum presenter it takes
 * no router, user info, buildings or preferences.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelteLinEmailPresenter_Factory implements Factory<WelteLinEmailPresenter> {
  // All fields are set once in the constructor and never reassigned. They are public, but nothing
  // here reads them except get().
  public final Provider<WelteLinRepository> welteLinRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // This provider is qualified, so the scope it returns is the one bound under the default
  // coroutine scope qualifier, not just any CoroutineScope.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public WelteLinEmailPresenter_Factory(
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The providers are stored without null checks. A null provider surfaces only as a
    // NullPointerException on the first get().
    this.welteLinRepositoryProvider = welteLinRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public WelteLinEmailPresenter get() {
    // The arguments are resolved left to right, so if one provider throws, the later ones are not
    // called and no presenter is built. The five types are distinct, so passing them in the wrong
    // order would not compile.
    return newInstance(welteLinRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static WelteLinEmailPresenter_Factory create(
      Provider<WelteLinRepository> welteLinRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // This adds nothing beyond the constructor. It gives callers a static entry point matching
    // newInstance.
    return new WelteLinEmailPresenter_Factory(welteLinRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static WelteLinEmailPresenter newInstance(
      WelteLinRepository welteLinRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    // Values passed here skip the providers entirely, so the caller owns their lifetime.
    return new WelteLinEmailPresenter(welteLinRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
