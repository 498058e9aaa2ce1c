/*
 * Supplies LivesafeParentPresenter instances to Dagger from five providers: the router, the
 * organization repository, the default building UUID source, a coroutine scope and a dispatchers
 * source. The constructor and create only store the providers. Each get call then asks every
 * provider for a value, in that order, and passes the five values to newInstance, which calls the
 * presenter's constructor. Each get yields a fresh presenter, while whether the dependencies are
 * shared is up to each provider.
 */
package com.brilatix.livesafe.modules.parent.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.livesafe.modules.parent.contract.LivesafeParentContract;
import com.brilatix.livesafe.services.OrganizationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class LivesafeParentPresenter_Factory implements Factory<LivesafeParentPresenter> {
  /**
   * Each provider field feeds one constructor argument, and none is read until get runs.
   */
  public final Provider<LivesafeParentContract.Router> routerProvider;
  public final Provider<OrganizationRepository> organizationRepositoryProvider;
  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider;
  public final Provider<CoroutineScope> coroutineScopeProvider;
  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  public LivesafeParentPresenter_Factory(Provider<LivesafeParentContract.Router> routerProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.routerProvider = routerProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.defaultBuildingUuidProviderProvider = defaultBuildingUuidProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public LivesafeParentPresenter get() {
    // Each provider is asked once per call, left to right, and the results go to newInstance in
    // the same positions as its parameters.
    return newInstance(routerProvider.get(), organizationRepositoryProvider.get(),
        defaultBuildingUuidProviderProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  public static LivesafeParentPresenter_Factory create(Provider<LivesafeParentContract.Router> routerProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new LivesafeParentPresenter_Factory(routerProvider, organizationRepositoryProvider,
        defaultBuildingUuidProviderProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  /**
   * Builds the presenter straight from ready values, for callers that bypass the providers.
   */
  public static LivesafeParentPresenter newInstance(LivesafeParentContract.Router router,
      OrganizationRepository organizationRepository, DefaultBuildingUuidProvider defaultBuildingUuidProvider,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new LivesafeParentPresenter(router, organizationRepository, defaultBuildingUuidProvider,
        coroutineScope, dispatchersProvider);
  }
}
