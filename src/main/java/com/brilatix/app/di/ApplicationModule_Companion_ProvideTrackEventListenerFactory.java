/*
 * Supplies the TrackEventListener binding from a track repository, shared preferences, a coroutine
 * scope and a dispatchers provider, which it passes to the companion provideTrackEventListener
 * method of ApplicationModule. create() only stores the four providers; get() resolves them and
 * forwards to the static provideTrackEventListener, which a caller that already holds the values
 * can also call directly. The scope and dispatchers are the bindings qualified as
 * DefaultCoroutineScope and DefaultDispatchersProvider, as the qualifier metadata records.
 */
package com.brilatix.app.di;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.TrackEventListener;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The binding is declared with singleton scope, yet get() below keeps no cached result and calls
 * the module method every time it runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApplicationModule_Companion_ProvideTrackEventListenerFactory implements Factory<TrackEventListener> {
  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ApplicationModule_Companion_ProvideTrackEventListenerFactory(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TrackEventListener get() {
    // All four providers are resolved in parameter order before the module method runs, so an
    // exception from any of them stops creation and no listener is built.
    return provideTrackEventListener(trackRepositoryProvider.get(), sharedPreferencesProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static ApplicationModule_Companion_ProvideTrackEventListenerFactory create(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ApplicationModule_Companion_ProvideTrackEventListenerFactory(trackRepositoryProvider, sharedPreferencesProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static TrackEventListener provideTrackEventListener(
      TrackRepository trackRepository, SharedPreferences sharedPreferences,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    // checkNotNullFromProvides throws when the module method returns null, so this path yields
    // either a non-null listener or an exception.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideTrackEventListener(trackRepository, sharedPreferences, coroutineScope, dispatchersProvider));
  }
}
