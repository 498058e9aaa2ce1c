/*
 * Builds SpotlightRouter objects for Dagger: get() takes a SpotlightFragment from the stored
 * provider and hands it to newInstance, which calls the router's constructor.
 */
package com.brilatix.modules.spotlight.router;

import com.brilatix.modules.spotlight.view.SpotlightFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotlightRouter_Factory implements Factory<SpotlightRouter> {
  public final Provider<SpotlightFragment> fragmentProvider;

  public SpotlightRouter_Factory(Provider<SpotlightFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SpotlightRouter get() {
    // Asks the provider for a fragment on every call and builds a new router each time; nothing is
    // cached here.
    return newInstance(fragmentProvider.get());
  }

  public static SpotlightRouter_Factory create(Provider<SpotlightFragment> fragmentProvider) {
    return new SpotlightRouter_Factory(fragmentProvider);
  }

  public static SpotlightRouter newInstance(SpotlightFragment fragment) {
    return new SpotlightRouter(fragment);
  }
}
