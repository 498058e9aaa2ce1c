/*
 * Turns seven dependency providers into DallanexPinPresenter instances for Dagger. The constructor
 * and create() only store the providers, and nothing is resolved until get(). get() reads one
 * value from each provider and passes them to newInstance(), the only place that calls the
 * presenter constructor. newInstance() can also be called on its own with objects already in hand,
 * skipping the providers entirely.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.dallanex.kastlecontroller.DallanexSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Creates a new DallanexPinPresenter on every get(). Each dependency is pulled from its provider at
 * that moment, so scoping is decided by the providers passed in, not by this class.
 */
@DaggerGenerated
public final class DallanexPinPresenter_Factory implements Factory<DallanexPinPresenter> {
  /**
   * The factory keeps providers rather than values, so the Context and every other dependency are
   * looked up on each get() instead of once when the factory is built.
   */
  public final Provider<Context> contextProvider;

  public final Provider<DallanexSdk> dallanexSdkProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryV2Provider;

  /**
   * The scope is passed through untouched. If the provider returns the same scope each time, every
   * presenter from this factory receives that one scope.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * No provider is checked for null here; a null one only shows up as a NullPointerException when
   * get() calls it.
   */
  public DallanexPinPresenter_Factory(Provider<Context> contextProvider,
      Provider<DallanexSdk> dallanexSdkProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dallanexSdkProvider = dallanexSdkProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackRepositoryV2Provider = trackRepositoryV2Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DallanexPinPresenter get() {
    // Provider order here must match the constructor parameter order of DallanexPinPresenter. Two
    // providers of the same type swapped would still compile but wire the wrong object.
    return newInstance(contextProvider.get(), dallanexSdkProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), trackRepositoryV2Provider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it does nothing besides
   * calling it.
   */
  public static DallanexPinPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DallanexSdk> dallanexSdkProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new DallanexPinPresenter_Factory(contextProvider, dallanexSdkProvider, localizedStringsProvider, sharedPreferencesProvider, trackRepositoryV2Provider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Accepts resolved objects in the order get() passes them and forwards them unchanged. A change
   * to the presenter constructor's parameters has to be mirrored here, in get() and in create()
   * together.
   */
  public static DallanexPinPresenter newInstance(Context context, DallanexSdk dallanexSdk,
      LocalizedStringsProvider localizedStringsProvider, SharedPreferences sharedPreferences,
      TrackRepositoryV2 trackRepositoryV2, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new DallanexPinPresenter(context, dallanexSdk, localizedStringsProvider, sharedPreferences, trackRepositoryV2, coroutineScope, dispatchersProvider);
  }
}
