/*
 * Builds ForgotPasswordEnterCodePresenter instances for Dagger from six dependency providers. The
 * constructor, or the equivalent static create, stores the providers. get() pulls one value from
 * each provider at call time and passes them to newInstance, which calls the presenter constructor
 * in the same parameter order. Nothing is cached, so each get() returns a new presenter and
 * queries every provider again.
 */
package com.brilatix.modules.forgotpassword.entercode.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract;
import com.brilatix.services.ForgotPasswordRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Empty scope metadata marks the presenter as unscoped, which matches get() building a new one on
 * every call. The two qualifier names are metadata Dagger keeps about the presenter's injected
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordEnterCodePresenter_Factory implements Factory<ForgotPasswordEnterCodePresenter> {
  // The six provider fields are final and set once by the constructor, so a factory always draws
  // from the same providers.
  public final Provider<ForgotPasswordEnterCodeContract.Router> routerProvider;

  public final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ForgotPasswordEnterCodePresenter_Factory(
      Provider<ForgotPasswordEnterCodeContract.Router> routerProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ForgotPasswordEnterCodePresenter get() {
    return newInstance(routerProvider.get(), forgotPasswordRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Same as calling the constructor; the returned factory does no dependency lookup until get() is
  // called.
  public static ForgotPasswordEnterCodePresenter_Factory create(
      Provider<ForgotPasswordEnterCodeContract.Router> routerProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ForgotPasswordEnterCodePresenter_Factory(routerProvider, forgotPasswordRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds the presenter from values already in hand, with no providers involved. get() goes
  // through this method, so a change to the presenter's constructor must be matched in this
  // parameter list and in the argument order inside get().
  public static ForgotPasswordEnterCodePresenter newInstance(
      ForgotPasswordEnterCodeContract.Router router,
      ForgotPasswordRepository forgotPasswordRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchers) {
    return new ForgotPasswordEnterCodePresenter(router, forgotPasswordRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchers);
  }
}
