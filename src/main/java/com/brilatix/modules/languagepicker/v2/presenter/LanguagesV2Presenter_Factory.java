/*
 * Builds LanguagesV2Presenter instances for dependency injection from six providers: a router,
 * shared preferences, localized strings, a track repository, a coroutine scope and dispatchers.
 * create wraps the providers in a new factory. get pulls one value from each provider and hands
 * them to newInstance, which calls the presenter constructor directly. The providers stay in final
 * fields for the factory's lifetime, so each get call resolves them again instead of reusing an
 * earlier presenter.
 */
package com.brilatix.modules.languagepicker.v2.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
public final class LanguagesV2Presenter_Factory implements Factory<LanguagesV2Presenter> {
  // Only the provider is stored, so the router is looked up when a presenter is requested, not
  // when the factory is built.
  public final Provider<LanguagesV2Contract.Router> routerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public LanguagesV2Presenter_Factory(Provider<LanguagesV2Contract.Router> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LanguagesV2Presenter get() {
    // Providers are queried in the same order as the presenter constructor's parameters.
    return newInstance(routerProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Same as calling the constructor. No argument is checked here, so a null provider only fails
  // later, when get dereferences it.
  public static LanguagesV2Presenter_Factory create(
      Provider<LanguagesV2Contract.Router> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new LanguagesV2Presenter_Factory(routerProvider, sharedPreferencesProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Skips the providers entirely, so a caller that already holds the six values can build a
  // presenter. Argument order must match LanguagesV2Presenter's constructor.
  public static LanguagesV2Presenter newInstance(LanguagesV2Contract.Router router,
      SharedPreferences sharedPreferences, LocalizedStringsProvider localizedStringsProvider,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new LanguagesV2Presenter(router, sharedPreferences, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
