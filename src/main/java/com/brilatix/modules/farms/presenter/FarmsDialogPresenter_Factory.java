/*
 * Creates FarmsDialogPresenter instances from seven Providers matching its constructor: a router,
 * the farms repository, SharedPreferences, localized strings, tracking, a coroutine scope and a
 * dispatchers provider. get() reads each provider once, in that order. newInstance passes the
 * values to the constructor, so each get() returns a new presenter. The router is typed as the
 * FarmsDialogContract.Router interface. DaggerFarmsDialogComponent skips this factory and passes a
 * concrete FarmsDialogRouter built around the fragment. The QualifierMetadata lists the qualifiers
 * expected on the scope and dispatchers arguments.
 */
package com.brilatix.modules.farms.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.farms.contract.FarmsDialogContract;
import com.brilatix.services.FarmsRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FarmsDialogPresenter_Factory implements Factory<FarmsDialogPresenter> {
  // Every field is final and assigned once. The factory holds no presenter, only the means to
  // build one.
  public final Provider<FarmsDialogContract.Router> routerProvider;

  public final Provider<FarmsRepository> farmsRepositoryProvider;

  // In DaggerFarmsDialogComponent this value comes from appComponent.sharedPreferences().
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // In DaggerFarmsDialogComponent this value comes from appComponent.defaultCoroutineScope().
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // In DaggerFarmsDialogComponent this value comes from appComponent.appDispatcher().
  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  // Providers are stored without null checks. A null one fails only when get() dereferences it.
  public FarmsDialogPresenter_Factory(Provider<FarmsDialogContract.Router> routerProvider,
      Provider<FarmsRepository> farmsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.routerProvider = routerProvider;
    this.farmsRepositoryProvider = farmsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProviderProvider = localizedStringsProviderProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public FarmsDialogPresenter get() {
    // Each provider is called exactly once per get(), left to right. If one throws, the later
    // providers are not called and no presenter is created.
    return newInstance(routerProvider.get(), farmsRepositoryProvider.get(), sharedPreferencesProvider.get(), localizedStringsProviderProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  // Takes the same arguments, in the same order, as the constructor. All seven Provider type
  // parameters differ, so putting arguments in the wrong order fails to compile.
  public static FarmsDialogPresenter_Factory create(
      Provider<FarmsDialogContract.Router> routerProvider,
      Provider<FarmsRepository> farmsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new FarmsDialogPresenter_Factory(routerProvider, farmsRepositoryProvider, sharedPreferencesProvider, localizedStringsProviderProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Builds the presenter directly from ready values. get() delegates here, so both paths construct
  // it identically.
  public static FarmsDialogPresenter newInstance(FarmsDialogContract.Router router,
      FarmsRepository farmsRepository, SharedPreferences sharedPreferences,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new FarmsDialogPresenter(router, farmsRepository, sharedPreferences, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
