/*
 * Creates GarvaRelPoliciesRouter objects for Dagger from a provider of GarvaRelPoliciesFragment:
 * create wraps the provider, get takes one fragment from it and passes it to newInstance, which
 * calls the router constructor.
 */
package com.brilatix.modules.officecapacitynative.policies.router;

import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarvaRelPoliciesRouter_Factory implements Factory<GarvaRelPoliciesRouter> {
  public final Provider<GarvaRelPoliciesFragment> fragmentProvider;

  public GarvaRelPoliciesRouter_Factory(
      Provider<GarvaRelPoliciesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GarvaRelPoliciesRouter get() {
    // Nothing is cached: every get reads the provider again and returns a new router bound to that
    // fragment.
    return newInstance(fragmentProvider.get());
  }

  public static GarvaRelPoliciesRouter_Factory create(
      Provider<GarvaRelPoliciesFragment> fragmentProvider) {
    return new GarvaRelPoliciesRouter_Factory(fragmentProvider);
  }

  public static GarvaRelPoliciesRouter newInstance(GarvaRelPoliciesFragment fragment) {
    return new GarvaRelPoliciesRouter(fragment);
  }
}
