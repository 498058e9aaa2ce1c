/*
 * Builds DiscoverRouter objects from a provider of the DiscoverFragment. get reads the fragment on
 * every call and passes it to newInstance, which calls the router's constructor.
 * DaggerDiscoverComponent wraps this factory in DoubleCheck, so each of its components builds only
 * one router.
 */
package com.brilatix.modules.discover.router;

import com.brilatix.modules.discover.view.DiscoverFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverRouter_Factory implements Factory<DiscoverRouter> {
  public final Provider<DiscoverFragment> fragmentProvider;

  public DiscoverRouter_Factory(Provider<DiscoverFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DiscoverRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static DiscoverRouter_Factory create(Provider<DiscoverFragment> fragmentProvider) {
    return new DiscoverRouter_Factory(fragmentProvider);
  }

  public static DiscoverRouter newInstance(DiscoverFragment fragment) {
    return new DiscoverRouter(fragment);
  }
}
