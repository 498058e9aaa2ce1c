/*
 * Resolves eight dependencies, the ZalmeLiaSdk among them, and passes them by position to the
 * ZalmeLiaCardPresenter constructor. The providers are captured once through create or the
 * constructor. Each get then asks every provider for a value in a fixed order and delegates to
 * newInstance. newInstance is the only place in this class that calls the presenter constructor.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory that creates a new ZalmeLiaCardPresenter per get(), taking the
 * ZalmeLiaSdk from the graph rather than creating it here.
 */
@DaggerGenerated
public final class ZalmeLiaCardPresenter_Factory implements Factory<ZalmeLiaCardPresenter> {
  /**
   * Each field keeps a provider, not its value, so resolution waits until get. None of them is
   * null-checked when stored.
   */
  public final Provider<Context> contextProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ZalmeLiaSdk> zalmeLiaSdkProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryV2Provider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The argument order here and in create and newInstance is context, strings, preferences, SDK,
   * logger, tracking, scope, dispatchers. Every type differs, so reordering one list without the
   * others breaks compilation rather than silently mixing up dependencies.
   */
  public ZalmeLiaCardPresenter_Factory(Provider<Context> contextProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ZalmeLiaSdk> zalmeLiaSdkProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.zalmeLiaSdkProvider = zalmeLiaSdkProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.trackRepositoryV2Provider = trackRepositoryV2Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ZalmeLiaCardPresenter get() {
    // Arguments are evaluated left to right, so contextProvider is asked first and
    // dispatchersProvider last. If zalmeLiaSdkProvider throws, the logger, tracking, scope and
    // dispatcher providers are never called and no presenter is returned.
    return newInstance(contextProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), zalmeLiaSdkProvider.get(), localLoggerListenerProvider.get(), trackRepositoryV2Provider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * A static equivalent of the constructor, used when wiring the factory into the graph.
   */
  public static ZalmeLiaCardPresenter_Factory create(Provider<Context> contextProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ZalmeLiaSdk> zalmeLiaSdkProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ZalmeLiaCardPresenter_Factory(contextProvider, localizedStringsProvider, sharedPreferencesProvider, zalmeLiaSdkProvider, localLoggerListenerProvider, trackRepositoryV2Provider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Builds a presenter directly from resolved values, bypassing the providers. Keeping the single
   * constructor call here means a change to the presenter's parameters is edited in one place.
   */
  public static ZalmeLiaCardPresenter newInstance(Context context,
      LocalizedStringsProvider localizedStringsProvider, SharedPreferences sharedPreferences,
      ZalmeLiaSdk zalmeLiaSdk, LocalLoggerListener localLoggerListener,
      TrackRepositoryV2 trackRepositoryV2, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new ZalmeLiaCardPresenter(context, localizedStringsProvider, sharedPreferences, zalmeLiaSdk, localLoggerListener, trackRepositoryV2, coroutineScope, dispatchersProvider);
  }
}
