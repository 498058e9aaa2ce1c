/*
 * Supplies MiniAppProxyManagerImpl instances to Dagger from seven providers: the proxy repository,
 * proxy info, web identify info, an Android Context, host info, a coroutine scope and a
 * dispatchers source. The constructor and create only store them. Each get call asks every
 * provider for a value in that order and passes the seven results to newInstance, which calls the
 * manager's constructor. The result is a new manager per get, and newInstance also serves callers
 * that already hold all seven values.
 */
package com.brilatix.miniappsdk.data.api;

import android.content.Context;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider;
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider;
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider;
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class MiniAppProxyManagerImpl_Factory implements Factory<MiniAppProxyManagerImpl> {
  /**
   * Each provider field maps to one constructor argument and is left unread until get.
   */
  public final Provider<MiniAppProxyRepository> repositoryProvider;

  public final Provider<MiniAppProxyInfoProvider> proxyInfoProvider;

  public final Provider<MiniAppWebIdentifyProvider> webIdentifyProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MiniAppHostInfoProvider> hostInfoProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public MiniAppProxyManagerImpl_Factory(Provider<MiniAppProxyRepository> repositoryProvider,
      Provider<MiniAppProxyInfoProvider> proxyInfoProvider,
      Provider<MiniAppWebIdentifyProvider> webIdentifyProvider,
      Provider<Context> contextProvider, Provider<MiniAppHostInfoProvider> hostInfoProvider,
      Provider<CoroutineScope> scopeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.proxyInfoProvider = proxyInfoProvider;
    this.webIdentifyProvider = webIdentifyProvider;
    this.contextProvider = contextProvider;
    this.hostInfoProvider = hostInfoProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MiniAppProxyManagerImpl get() {
    // Values are fetched left to right and passed in the same positions as newInstance's
    // parameters. A provider that throws stops the call before the manager is built.
    return newInstance(repositoryProvider.get(), proxyInfoProvider.get(), webIdentifyProvider.get(), contextProvider.get(), hostInfoProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Builds a new factory on every call, since each factory holds the providers given to it.
   */
  public static MiniAppProxyManagerImpl_Factory create(
      Provider<MiniAppProxyRepository> repositoryProvider,
      Provider<MiniAppProxyInfoProvider> proxyInfoProvider,
      Provider<MiniAppWebIdentifyProvider> webIdentifyProvider,
      Provider<Context> contextProvider, Provider<MiniAppHostInfoProvider> hostInfoProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MiniAppProxyManagerImpl_Factory(repositoryProvider, proxyInfoProvider, webIdentifyProvider, contextProvider, hostInfoProvider, scopeProvider, dispatchersProvider);
  }

  public static MiniAppProxyManagerImpl newInstance(MiniAppProxyRepository repository,
      MiniAppProxyInfoProvider proxyInfoProvider,
      MiniAppWebIdentifyProvider webIdentifyProvider, Context context,
      MiniAppHostInfoProvider hostInfoProvider, CoroutineScope scope,
      DispatchersProvider dispatchersProvider) {
    return new MiniAppProxyManagerImpl(repository, proxyInfoProvider, webIdentifyProvider, context, hostInfoProvider, scope, dispatchersProvider);
  }
}
