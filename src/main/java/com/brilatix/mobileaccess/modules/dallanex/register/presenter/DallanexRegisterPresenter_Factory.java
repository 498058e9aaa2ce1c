/*
 * Turns eight dependency providers, including a LocalLoggerListener, into
 * DallanexRegisterPresenter instances for Dagger. The constructor and create() only store
 * providers; get() resolves all eight, left to right, and delegates to newInstance(), which alone
 * calls the presenter constructor. Every provider is read on each call, so whether two presenters
 * share an SDK, logger or scope is settled by the bindings behind the providers, not by this
 * factory.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.dallanex.kastlecontroller.DallanexSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Creates a new DallanexRegisterPresenter on each get(). Unlike the pin presenter it also takes a
 * LocalLoggerListener, and SharedPreferences comes second rather than fourth, so argument order
 * differs between the two factories.
 */
@DaggerGenerated
public final class DallanexRegisterPresenter_Factory implements Factory<DallanexRegisterPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DallanexSdk> dallanexSdkProvider;

  /**
   * Logger dependency that the pin presenter factory does not take; like the rest, it is read from
   * its provider on each get().
   */
  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryV2Provider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Stores each provider in a final field without checks. A null provider only fails, with a
   * NullPointerException, once get() reaches it.
   */
  public DallanexRegisterPresenter_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DallanexSdk> dallanexSdkProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dallanexSdkProvider = dallanexSdkProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryV2Provider = trackRepositoryV2Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Arguments are evaluated left to right under Java rules. If one provider throws, the later
   * providers are never called and no presenter is built.
   */
  @Override
  public DallanexRegisterPresenter get() {
    // Arguments follow the DallanexRegisterPresenter constructor order exactly. Context and
    // SharedPreferences lead, then the SDK and logger; reordering providers of distinct types
    // fails to compile, but that check does not extend to matching types.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), dallanexSdkProvider.get(), localLoggerListenerProvider.get(), localizedStringsProvider.get(), trackRepositoryV2Provider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static DallanexRegisterPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DallanexSdk> dallanexSdkProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new DallanexRegisterPresenter_Factory(contextProvider, sharedPreferencesProvider, dallanexSdkProvider, localLoggerListenerProvider, localizedStringsProvider, trackRepositoryV2Provider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Skips providers and takes resolved objects directly, in the presenter constructor's order, for
   * example newInstance(context, prefs, sdk, logger, strings, tracker, scope, dispatchers).
   */
  public static DallanexRegisterPresenter newInstance(Context context,
      SharedPreferences sharedPreferences, DallanexSdk dallanexSdk,
      LocalLoggerListener localLoggerListener, LocalizedStringsProvider localizedStringsProvider,
      TrackRepositoryV2 trackRepositoryV2, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // Arguments are forwarded unchanged; nulls are not rejected here and reach the presenter
    // constructor as given.
    return new DallanexRegisterPresenter(context, sharedPreferences, dallanexSdk, localLoggerListener, localizedStringsProvider, trackRepositoryV2, coroutineScope, dispatchersProvider);
  }
}
