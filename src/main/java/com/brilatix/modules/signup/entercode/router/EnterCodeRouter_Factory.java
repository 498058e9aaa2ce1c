/*
 * Builds EnterCodeRouter instances around an EnterCodeFragment. get() resolves the fragment
 * provider on each call and wraps the result in a new router, and create(...) and newInstance(...)
 * let callers build the factory or the router directly. Nothing is cached, so each get() returns a
 * separate router.
 */
package com.brilatix.modules.signup.entercode.router;

import com.brilatix.modules.signup.entercode.view.EnterCodeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnterCodeRouter_Factory implements Factory<EnterCodeRouter> {
  public final Provider<EnterCodeFragment> fragmentProvider;

  public EnterCodeRouter_Factory(Provider<EnterCodeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EnterCodeRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static EnterCodeRouter_Factory create(Provider<EnterCodeFragment> fragmentProvider) {
    return new EnterCodeRouter_Factory(fragmentProvider);
  }

  public static EnterCodeRouter newInstance(EnterCodeFragment fragment) {
    return new EnterCodeRouter(fragment);
  }
}
