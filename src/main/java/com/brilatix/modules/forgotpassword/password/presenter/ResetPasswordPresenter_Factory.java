/*
 * Builds ResetPasswordPresenter instances for Dagger from seven dependency providers. This is one
 * more than the enter-code presenter needs, because this presenter also takes an Android Context.
 * The constructor, or create, stores the providers. get() reads each provider at call time and
 * passes the values to newInstance, which calls the presenter constructor. Nothing is cached, so
 * every get() yields a new presenter and queries every provider again.
 */
package com.brilatix.modules.forgotpassword.password.presenter;

import android.content.Context;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract;
import com.brilatix.services.ForgotPasswordRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Empty scope metadata marks the presenter as unscoped, which fits get() creating a new one each
 * time. The qualifier names are metadata Dagger keeps about the presenter's injected dependencies.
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
public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  // Context is the first field and is passed first because the presenter constructor takes it
  // first. In DaggerResetPasswordComponent the same slot is filled from appComponent.context().
  public final Provider<Context> contextProvider;

  public final Provider<ResetPasswordContract.Router> routerProvider;

  public final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ResetPasswordPresenter_Factory(Provider<Context> contextProvider,
      Provider<ResetPasswordContract.Router> routerProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Values are fetched in constructor order: context, router, repository, strings, tracking,
  // scope, dispatchers. Nothing is null-checked here, so a provider returning null passes null
  // straight into the presenter.
  @Override
  public ResetPasswordPresenter get() {
    return newInstance(contextProvider.get(), routerProvider.get(), forgotPasswordRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Equivalent to the constructor; the returned factory does no lookups until get() runs.
  public static ResetPasswordPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ResetPasswordContract.Router> routerProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ResetPasswordPresenter_Factory(contextProvider, routerProvider, forgotPasswordRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // DaggerResetPasswordComponent does not use this factory and calls the presenter constructor
  // itself. A constructor change therefore has to be matched here, in get(), and in that
  // component.
  public static ResetPasswordPresenter newInstance(Context context,
      ResetPasswordContract.Router router, ForgotPasswordRepository forgotPasswordRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchers) {
    return new ResetPasswordPresenter(context, router, forgotPasswordRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchers);
  }
}
