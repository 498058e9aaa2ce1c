/*
 * Supplies AboutThisAppRouter instances bound to a fragment taken from a provider. Each get builds
 * a new router, so callers that need one shared router wrap this factory, as the about component
 * does with DoubleCheck.
 */
package com.brilatix.modules.about.router;

import com.brilatix.modules.about.view.AboutThisAppFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutThisAppRouter_Factory implements Factory<AboutThisAppRouter> {
  public final Provider<AboutThisAppFragment> fragmentProvider;

  public AboutThisAppRouter_Factory(Provider<AboutThisAppFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AboutThisAppRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static AboutThisAppRouter_Factory create(Provider<AboutThisAppFragment> fragmentProvider) {
    return new AboutThisAppRouter_Factory(fragmentProvider);
  }

  /**
   * Lets callers that already hold the fragment build a router without going through a provider.
   */
  public static AboutThisAppRouter newInstance(AboutThisAppFragment fragment) {
    return new AboutThisAppRouter(fragment);
  }
}
