/*
 * Supplies a PoliciesRouter bound to a PoliciesFragment. The fragment is fetched from its provider
 * on each get and passed straight to the router constructor.
 */
package com.brilatix.modules.signup.policies.router;

import com.brilatix.modules.signup.policies.view.PoliciesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PoliciesRouter_Factory implements Factory<PoliciesRouter> {
  public final Provider<PoliciesFragment> fragmentProvider;

  public PoliciesRouter_Factory(Provider<PoliciesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PoliciesRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static PoliciesRouter_Factory create(Provider<PoliciesFragment> fragmentProvider) {
    return new PoliciesRouter_Factory(fragmentProvider);
  }

  public static PoliciesRouter newInstance(PoliciesFragment fragment) {
    return new PoliciesRouter(fragment);
  }
}
