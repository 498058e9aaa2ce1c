/*
 * Supplies MiniAppProxyService for Dagger by delegating to the provideApiService method of
 * MiniAppProxyModule's companion object. get() resolves an Android Context and then a
 * ProxyApiServiceInfoProvider from their providers, and routes both through the static
 * provideApiService, which rejects a null result.
 */
package com.brilatix.miniappsdk.di;

import android.content.Context;

import com.brilatix.miniappsdk.services.MiniAppProxyService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiniAppProxyModule_Companion_ProvideApiServiceFactory implements Factory<MiniAppProxyService> {
  public final Provider<Context> contextProvider;

  public final Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider;

  public MiniAppProxyModule_Companion_ProvideApiServiceFactory(Provider<Context> contextProvider,
      Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider) {
    this.contextProvider = contextProvider;
    this.proxyApiServiceInfoProvider = proxyApiServiceInfoProvider;
  }

  @Override
  public MiniAppProxyService get() {
    // Each call invokes the module method again, because this factory caches nothing.
    return provideApiService(contextProvider.get(), proxyApiServiceInfoProvider.get());
  }

  public static MiniAppProxyModule_Companion_ProvideApiServiceFactory create(
      Provider<Context> contextProvider,
      Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider) {
    return new MiniAppProxyModule_Companion_ProvideApiServiceFactory(contextProvider, proxyApiServiceInfoProvider);
  }

  public static MiniAppProxyService provideApiService(Context context,
      ProxyApiServiceInfoProvider proxyApiServiceInfoProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(MiniAppProxyModule.Companion.provideApiService(context, proxyApiServiceInfoProvider));
  }
}
