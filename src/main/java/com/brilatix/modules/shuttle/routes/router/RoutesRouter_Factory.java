/*
 * Dagger factory that builds a new RoutesRouter around the RoutesFragment from fragmentProvider on
 * every get call. create wraps a provider, and newInstance builds a router directly from a
 * fragment.
 */
package com.brilatix.modules.shuttle.routes.router;

import com.brilatix.modules.shuttle.routes.view.RoutesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoutesRouter_Factory implements Factory<RoutesRouter> {
  public final Provider<RoutesFragment> fragmentProvider;

  public RoutesRouter_Factory(Provider<RoutesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RoutesRouter get() {
    // Nothing is cached here, so each call reads the fragment provider again and returns a
    // distinct router.
    return newInstance(fragmentProvider.get());
  }

  public static RoutesRouter_Factory create(Provider<RoutesFragment> fragmentProvider) {
    return new RoutesRouter_Factory(fragmentProvider);
  }

  public static RoutesRouter newInstance(RoutesFragment fragment) {
    return new RoutesRouter(fragment);
  }
}
