/*
 * Supplies OfficeProxyApiService to Dagger by calling the provideApiService method on
 * OfficeRequirementsModule's companion object. The factory holds Providers for a Context and a
 * ProxyApiServiceInfoProvider and resolves both on each get(). It then passes them through a
 * static helper that enforces a non-null result. This is the service type that
 * OfficeRequestsRepositoryImpl_Factory takes as its only input.
 */
package com.brilatix.miniappsdk.modules.officerequirements.di;

import android.content.Context;

import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider;
import com.brilatix.miniappsdk.services.OfficeProxyApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfficeRequirementsModule_Companion_ProvideApiServiceFactory implements Factory<OfficeProxyApiService> {
  public final Provider<Context> contextProvider;

  public final Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider;

  public OfficeRequirementsModule_Companion_ProvideApiServiceFactory(
      Provider<Context> contextProvider,
      Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider) {
    this.contextProvider = contextProvider;
    this.proxyApiServiceInfoProvider = proxyApiServiceInfoProvider;
  }

  @Override
  public OfficeProxyApiService get() {
    // The Context is fetched before the info provider, matching the parameter order of the module
    // method.
    return provideApiService(contextProvider.get(), proxyApiServiceInfoProvider.get());
  }

  public static OfficeRequirementsModule_Companion_ProvideApiServiceFactory create(
      Provider<Context> contextProvider,
      Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider) {
    return new OfficeRequirementsModule_Companion_ProvideApiServiceFactory(contextProvider, proxyApiServiceInfoProvider);
  }

  public static OfficeProxyApiService provideApiService(Context context,
      ProxyApiServiceInfoProvider proxyApiServiceInfoProvider) {
    // A null return from the module method ends in a NullPointerException here rather than later,
    // at the point of use.
    return Preconditions.checkNotNullFromProvides(OfficeRequirementsModule.Companion.provideApiService(context, proxyApiServiceInfoProvider));
  }
}
