/*
 * Builds an SsoAuthPresenter for dependency injection from five providers: a Context,
 * SharedPreferences, the SSO auth Router, a CoroutineScope and a DispatchersProvider. The
 * constructor and create() only store these providers. get() resolves each one and passes the
 * results through newInstance to the presenter constructor, yielding a new presenter per call.
 */
package com.brilatix.orderahead.modules.ssoauth.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.orderahead.modules.ssoauth.contract.SsoAuthContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class SsoAuthPresenter_Factory implements Factory<SsoAuthPresenter> {
  public final Provider<Context> contextProvider;

  /**
   * The SharedPreferences instance is whatever the provider supplies; this factory neither picks
   * the preferences file nor reads from it.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SsoAuthContract.Router> routerProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public SsoAuthPresenter_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SsoAuthContract.Router> routerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SsoAuthPresenter get() {
    // Providers are queried left to right in constructor order, once per call, so any dependency a
    // provider creates fresh is not shared between presenters.
    return newInstance(contextProvider.get(), preferencesProvider.get(), routerProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static SsoAuthPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SsoAuthContract.Router> routerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SsoAuthPresenter_Factory(contextProvider, preferencesProvider, routerProvider, scopeProvider, dispatchersProvider);
  }

  /**
   * Usable without providers when all five values are already at hand.
   */
  public static SsoAuthPresenter newInstance(Context context, SharedPreferences preferences,
      SsoAuthContract.Router router, CoroutineScope scope, DispatchersProvider dispatchersProvider) {
    return new SsoAuthPresenter(context, preferences, router, scope, dispatchersProvider);
  }
}
