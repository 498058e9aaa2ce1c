/*
 * Builds LocalLoggerListenerImpl objects from a track repository, shared preferences, a coroutine
 * scope and a dispatchers provider, the same four inputs that the module's track event listener
 * binding takes. create() stores the four providers, get() resolves them in order and calls
 * newInstance, and newInstance invokes the constructor directly. Unlike that module binding, this
 * factory records no singleton scope and applies no null check to its result, which comes straight
 * from a constructor.
 */
package com.brilatix.app.di.info;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LocalLoggerListenerImpl_Factory implements Factory<LocalLoggerListenerImpl> {
  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public LocalLoggerListenerImpl_Factory(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LocalLoggerListenerImpl get() {
    // Every call resolves all four providers before construction, so each listener gets whatever
    // the providers return at that moment.
    return newInstance(trackRepositoryProvider.get(), sharedPreferencesProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static LocalLoggerListenerImpl_Factory create(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new LocalLoggerListenerImpl_Factory(trackRepositoryProvider, sharedPreferencesProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static LocalLoggerListenerImpl newInstance(TrackRepository trackRepository,
      SharedPreferences sharedPreferences, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new LocalLoggerListenerImpl(trackRepository, sharedPreferences, coroutineScope, dispatchersProvider);
  }
}
