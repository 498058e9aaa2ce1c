/*
 * Creates OpenSourceLicensesPresenter instances for Dagger from six providers, one per constructor
 * argument. get() asks every provider for a value on each call and hands them in constructor order
 * to newInstance, so no presenter is cached here. create and newInstance are static entry points
 * for code that holds providers or ready values. The qualifier metadata marks the coroutine scope
 * and the dispatchers as default-qualified bindings.
 */
package com.brilatix.modules.opensourcelicenses.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract;
import com.brilatix.services.OpenSourceLicensesRepository;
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
    "rawtypes"
})
public final class OpenSourceLicensesPresenter_Factory implements Factory<OpenSourceLicensesPresenter> {
  // Each provider is queried only inside get(). The constructor just stores them, so a failing
  // provider surfaces on the first get() rather than at construction.
  public final Provider<OpenSourceLicensesContract.Router> routerProvider;

  public final Provider<OpenSourceLicensesRepository> repositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public OpenSourceLicensesPresenter_Factory(
      Provider<OpenSourceLicensesContract.Router> routerProvider,
      Provider<OpenSourceLicensesRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OpenSourceLicensesPresenter get() {
    // Order follows the presenter constructor: router, repository, localized strings, tracking,
    // scope, dispatchers. A value a provider returns is passed through without any check here.
    return newInstance(routerProvider.get(), repositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static OpenSourceLicensesPresenter_Factory create(
      Provider<OpenSourceLicensesContract.Router> routerProvider,
      Provider<OpenSourceLicensesRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new OpenSourceLicensesPresenter_Factory(routerProvider, repositoryProvider, localizedStringsProvider, trackRepositoryProvider, scopeProvider, dispatchersProvider);
  }

  // Takes ready values and performs no null checks of its own.
  public static OpenSourceLicensesPresenter newInstance(OpenSourceLicensesContract.Router router,
      OpenSourceLicensesRepository repository, LocalizedStringsProvider localizedStringsProvider,
      TrackRepository trackRepository, CoroutineScope scope, DispatchersProvider dispatchers) {
    return new OpenSourceLicensesPresenter(router, repository, localizedStringsProvider, trackRepository, scope, dispatchers);
  }
}
