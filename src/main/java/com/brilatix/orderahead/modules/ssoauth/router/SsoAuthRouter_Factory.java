/*
 * Builds an SsoAuthRouter for dependency injection: get() resolves the stored SsoAuthFragment
 * provider and passes the fragment through newInstance to the router constructor.
 */
package com.brilatix.orderahead.modules.ssoauth.router;

import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SsoAuthRouter_Factory implements Factory<SsoAuthRouter> {
  public final Provider<SsoAuthFragment> fragmentProvider;

  public SsoAuthRouter_Factory(Provider<SsoAuthFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SsoAuthRouter get() {
    // Every call returns a new router; the fragment is resolved again each time rather than kept
    // by the factory.
    return newInstance(fragmentProvider.get());
  }

  public static SsoAuthRouter_Factory create(Provider<SsoAuthFragment> fragmentProvider) {
    return new SsoAuthRouter_Factory(fragmentProvider);
  }

  public static SsoAuthRouter newInstance(SsoAuthFragment fragment) {
    return new SsoAuthRouter(fragment);
  }
}
