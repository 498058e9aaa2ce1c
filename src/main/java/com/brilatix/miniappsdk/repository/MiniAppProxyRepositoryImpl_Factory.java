/*
 * Supplies MiniAppProxyRepositoryImpl to Dagger by fetching a MiniAppProxyService from its
 * Provider on each get() and passing it to the repository constructor through newInstance.
 */
package com.brilatix.miniappsdk.repository;

import com.brilatix.miniappsdk.services.MiniAppProxyService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiniAppProxyRepositoryImpl_Factory implements Factory<MiniAppProxyRepositoryImpl> {
  // Held unresolved; the service is requested only when a repository is built, never in the
  // constructor or in create.
  public final Provider<MiniAppProxyService> miniAppProxyServiceProvider;

  public MiniAppProxyRepositoryImpl_Factory(
      Provider<MiniAppProxyService> miniAppProxyServiceProvider) {
    this.miniAppProxyServiceProvider = miniAppProxyServiceProvider;
  }

  @Override
  public MiniAppProxyRepositoryImpl get() {
    return newInstance(miniAppProxyServiceProvider.get());
  }

  public static MiniAppProxyRepositoryImpl_Factory create(
      Provider<MiniAppProxyService> miniAppProxyServiceProvider) {
    return new MiniAppProxyRepositoryImpl_Factory(miniAppProxyServiceProvider);
  }

  // Bypasses the provider for callers that already hold a service.
  public static MiniAppProxyRepositoryImpl newInstance(MiniAppProxyService miniAppProxyService) {
    return new MiniAppProxyRepositoryImpl(miniAppProxyService);
  }
}
