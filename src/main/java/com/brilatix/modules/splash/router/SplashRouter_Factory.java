/*
 * Builds SplashRouter objects for dependency injection. Each get call asks the stored fragment
 * provider for a SplashFragment and hands it to newInstance, which calls the router constructor
 * directly.
 */
package com.brilatix.modules.splash.router;

import com.brilatix.modules.splash.view.SplashFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashRouter_Factory implements Factory<SplashRouter> {
  public final Provider<SplashFragment> fragmentProvider;

  public SplashRouter_Factory(Provider<SplashFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SplashRouter get() {
    // Nothing is cached here, so every get builds a new router and calls fragmentProvider.get
    // again. A caller that needs one shared router must wrap this factory, as
    // DaggerSpotlightComponent does with DoubleCheck for its own router.
    return newInstance(fragmentProvider.get());
  }

  public static SplashRouter_Factory create(Provider<SplashFragment> fragmentProvider) {
    return new SplashRouter_Factory(fragmentProvider);
  }

  public static SplashRouter newInstance(SplashFragment fragment) {
    return new SplashRouter(fragment);
  }
}
