/*
 * Builds UpdateBlockerPresenter instances from six providers: localized strings, the
 * update-blocker repository, the router, the track repository, a coroutine scope and a dispatchers
 * provider. The constructor or create stores the providers. Each get call resolves every provider
 * once, in constructor-parameter order, and passes the six results to newInstance, which calls the
 * presenter constructor. Callers that already hold resolved objects can call newInstance directly
 * and skip the providers.
 */
package com.brilatix.modules.updateblocker.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.updateblocker.router.UpdateBlockerRouter;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UpdateBlockerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class UpdateBlockerPresenter_Factory implements Factory<UpdateBlockerPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<UpdateBlockerRepository> updateBlockerRepository;

  public final Provider<UpdateBlockerRouter> updateBlockerRouter;

  public final Provider<TrackRepository> trackRepository;

  // Resolved again on every get call; whether the same scope object or a new one comes back
  // depends on the binding behind this provider.
  public final Provider<CoroutineScope> coroutineScope;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public UpdateBlockerPresenter_Factory(Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<UpdateBlockerRepository> updateBlockerRepository,
      Provider<UpdateBlockerRouter> updateBlockerRouter,
      Provider<TrackRepository> trackRepository, Provider<CoroutineScope> coroutineScope,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
    this.updateBlockerRepository = updateBlockerRepository;
    this.updateBlockerRouter = updateBlockerRouter;
    this.trackRepository = trackRepository;
    this.coroutineScope = coroutineScope;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateBlockerPresenter get() {
    // A new presenter is built on each call. Arguments are evaluated left to right, so if a
    // provider throws, the later providers are never resolved and no presenter is built.
    return newInstance(localizedStringsProvider.get(), updateBlockerRepository.get(), updateBlockerRouter.get(), trackRepository.get(), coroutineScope.get(), dispatchersProvider.get());
  }

  public static UpdateBlockerPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<UpdateBlockerRepository> updateBlockerRepository,
      Provider<UpdateBlockerRouter> updateBlockerRouter,
      Provider<TrackRepository> trackRepository, Provider<CoroutineScope> coroutineScope,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new UpdateBlockerPresenter_Factory(localizedStringsProvider, updateBlockerRepository, updateBlockerRouter, trackRepository, coroutineScope, dispatchersProvider);
  }

  // Static, so a presenter can be built from already-resolved objects. The argument order must
  // match the presenter constructor, which takes these six types in this order.
  public static UpdateBlockerPresenter newInstance(LocalizedStringsProvider localizedStringsProvider,
      UpdateBlockerRepository updateBlockerRepository, UpdateBlockerRouter updateBlockerRouter,
      TrackRepository trackRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new UpdateBlockerPresenter(localizedStringsProvider, updateBlockerRepository, updateBlockerRouter, trackRepository, coroutineScope, dispatchersProvider);
  }
}
