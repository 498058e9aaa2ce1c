/*
 * Builds HomeRouter instances for injection, each constructed with the HomeFragment taken from the
 * supplied provider.
 */
package com.brilatix.modules.home.router;

import com.brilatix.modules.home.view.HomeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeRouter_Factory implements Factory<HomeRouter> {
  public final Provider<HomeFragment> fragmentProvider;

  public HomeRouter_Factory(Provider<HomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomeRouter get() {
    // The provider is asked again on every call, so each get() returns a new router bound to
    // whatever fragment the provider supplies at that moment.
    return newInstance(fragmentProvider.get());
  }

  public static HomeRouter_Factory create(Provider<HomeFragment> fragmentProvider) {
    return new HomeRouter_Factory(fragmentProvider);
  }

  public static HomeRouter newInstance(HomeFragment fragment) {
    return new HomeRouter(fragment);
  }
}
