/*
 * Builds SsoRouter objects for Dagger: get() takes a SsoSignInFragment from the stored provider
 * and passes it to newInstance, which calls the router's constructor.
 */
package com.brilatix.modules.sso.router;

import com.brilatix.modules.sso.view.SsoSignInFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SsoRouter_Factory implements Factory<SsoRouter> {
  public final Provider<SsoSignInFragment> fragmentProvider;

  public SsoRouter_Factory(Provider<SsoSignInFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SsoRouter get() {
    // Each call reads the provider again and returns a new router; no instance is kept between
    // calls.
    return newInstance(fragmentProvider.get());
  }

  public static SsoRouter_Factory create(Provider<SsoSignInFragment> fragmentProvider) {
    return new SsoRouter_Factory(fragmentProvider);
  }

  public static SsoRouter newInstance(SsoSignInFragment fragment) {
    return new SsoRouter(fragment);
  }
}
