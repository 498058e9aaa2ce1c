/*
 * Creates PasswordRouter objects for Dagger from a provider of PasswordFragment. Each get asks
 * that provider for a fragment and wraps it in a new router. A caller can also use newInstance to
 * pass a fragment directly, without a provider.
 */
package com.brilatix.modules.password.router;

import com.brilatix.modules.password.view.PasswordFragment;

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
public final class PasswordRouter_Factory implements Factory<PasswordRouter> {
  public final Provider<PasswordFragment> fragmentProvider;

  public PasswordRouter_Factory(Provider<PasswordFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PasswordRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static PasswordRouter_Factory create(Provider<PasswordFragment> fragmentProvider) {
    return new PasswordRouter_Factory(fragmentProvider);
  }

  public static PasswordRouter newInstance(PasswordFragment fragment) {
    return new PasswordRouter(fragment);
  }
}
