/*
 * Builds BaseWebViewPresenter objects to fulfil Dagger's Factory contract. Five providers are held
 * from construction. Every get() asks each provider for a value and passes the five results to the
 * presenter's constructor through newInstance. create and the public constructor are two equal
 * ways to build the factory. newInstance lets a caller pass ready dependencies and skip the
 * providers altogether.
 */
package com.brilatix.core.modules.webview.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.TrackRepositoryV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class BaseWebViewPresenter_Factory implements Factory<BaseWebViewPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public BaseWebViewPresenter_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BaseWebViewPresenter get() {
    // Providers are read in constructor-parameter order, context first and dispatchers last. Every
    // call builds a new presenter. Whether two presenters share a dependency depends on that
    // provider, because this factory calls get() on it again each time.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static BaseWebViewPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackRepositoryV2> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Static twin of the constructor that adds no checks, so a null provider only fails later,
    // when get() runs.
    return new BaseWebViewPresenter_Factory(contextProvider, sharedPreferencesProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static BaseWebViewPresenter newInstance(Context context,
      SharedPreferences sharedPreferences, TrackRepositoryV2 trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new BaseWebViewPresenter(context, sharedPreferences, trackRepository, coroutineScope, dispatchersProvider);
  }
}
