/*
 * Creates PreferencesPresenter instances from five providers: a repository, localized strings, a
 * track repository, a coroutine scope and a dispatchers provider. The constructor and create only
 * store the providers. Each get asks every provider for a value, in constructor order, and passes
 * the values to newInstance. A new presenter is therefore built per call, and whether its
 * dependencies are shared depends on the providers supplied.
 */
package com.brilatix.modules.preferences.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.services.WelteLinRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier annotations named here apply to this class's injected parameters, which tells the
 * scope and dispatcher arguments apart from unqualified bindings of the same types.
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
public final class PreferencesPresenter_Factory implements Factory<PreferencesPresenter> {
  public final Provider<WelteLinRepository> repositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public PreferencesPresenter_Factory(Provider<WelteLinRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PreferencesPresenter get() {
    // Every provider's get runs here on each call, so a provider that builds new objects yields
    // new dependencies for every presenter.
    return newInstance(repositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static PreferencesPresenter_Factory create(
      Provider<WelteLinRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PreferencesPresenter_Factory(repositoryProvider, localizedStringsProvider, trackRepositoryProvider, scopeProvider, dispatchersProvider);
  }

  // Takes already-resolved values, so a caller that holds the objects can build a presenter
  // without wrapping them in providers.
  public static PreferencesPresenter newInstance(WelteLinRepository repository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope scope, DispatchersProvider dispatchersProvider) {
    return new PreferencesPresenter(repository, localizedStringsProvider, trackRepository, scope, dispatchersProvider);
  }
}
