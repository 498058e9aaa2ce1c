/*
 * Produces InvitationCodePresenter objects from five dependencies: localized strings, MACManager,
 * TrackRepositoryV2, a coroutine scope and a dispatchers provider. The constructor and create
 * store one Provider for each. get calls all five in the order listed and passes the results to
 * newInstance, which builds the presenter. Nothing is resolved at construction, and each get
 * returns a new presenter.
 */
package com.brilatix.mobileaccess.modules.invitationcode.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvitationCodePresenter_Factory implements Factory<InvitationCodePresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

  public final Provider<MACManager> macManagerProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryV2Provider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  // Only assigns the providers, so a null provider is accepted here and fails later with a
  // NullPointerException when get calls it.
  public InvitationCodePresenter_Factory(Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<MACManager> macManagerProvider, Provider<TrackRepositoryV2> trackRepositoryV2Provider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.localizedStringsProviderProvider = localizedStringsProviderProvider;
    this.macManagerProvider = macManagerProvider;
    this.trackRepositoryV2Provider = trackRepositoryV2Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public InvitationCodePresenter get() {
    // Arguments are evaluated left to right, so localizedStringsProviderProvider is asked first
    // and dispatchersProviderProvider last. An exception from one provider stops the rest, and no
    // presenter is returned.
    return newInstance(localizedStringsProviderProvider.get(), macManagerProvider.get(), trackRepositoryV2Provider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  public static InvitationCodePresenter_Factory create(Provider<LocalizedStringsProvider> localizedStringsProviderProvider,
      Provider<MACManager> macManagerProvider, Provider<TrackRepositoryV2> trackRepositoryV2Provider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new InvitationCodePresenter_Factory(localizedStringsProviderProvider, macManagerProvider, trackRepositoryV2Provider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // The parameter order differs from CardPresenter_Factory.newInstance, which takes the MACManager
  // first, so callers passing values directly must follow this method's order.
  public static InvitationCodePresenter newInstance(LocalizedStringsProvider localizedStringsProvider, MACManager macManager,
      TrackRepositoryV2 trackRepositoryV2, CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new InvitationCodePresenter(localizedStringsProvider, macManager, trackRepositoryV2, coroutineScope, dispatchersProvider);
  }
}
