/*
 * Builds SsoGeckoWebViewRouter objects around a fragment. get() takes the fragment from the stored
 * provider and hands it to newInstance, which constructs a new router on each call.
 */
package com.brilatix.sso.gecko.router;

import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SsoGeckoWebViewRouter_Factory implements Factory<SsoGeckoWebViewRouter> {
  public final Provider<SsoGeckoWebViewFragment> fragmentProvider;

  public SsoGeckoWebViewRouter_Factory(Provider<SsoGeckoWebViewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SsoGeckoWebViewRouter get() {
    // The fragment is fetched when get() runs, not when the factory is created, so each router is
    // bound to whatever fragment the provider returns at that moment.
    return newInstance(fragmentProvider.get());
  }

  public static SsoGeckoWebViewRouter_Factory create(
      Provider<SsoGeckoWebViewFragment> fragmentProvider) {
    return new SsoGeckoWebViewRouter_Factory(fragmentProvider);
  }

  public static SsoGeckoWebViewRouter newInstance(SsoGeckoWebViewFragment fragment) {
    return new SsoGeckoWebViewRouter(fragment);
  }
}
