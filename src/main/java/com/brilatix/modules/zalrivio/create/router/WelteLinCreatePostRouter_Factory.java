/*
 * Produces WelteLinCreatePostRouter objects for injection. The factory holds a fragment Provider,
 * and get() resolves it on every call and passes the fragment to newInstance(), which constructs
 * the router. create() just wraps a provider without resolving it.
 */
package com.brilatix.modules.zalrivio.create.router;

import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelteLinCreatePostRouter_Factory implements Factory<WelteLinCreatePostRouter> {
  public final Provider<WelteLinCreatePostFragment> fragmentProvider;

  public WelteLinCreatePostRouter_Factory(
      Provider<WelteLinCreatePostFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WelteLinCreatePostRouter get() {
    // Each call asks the provider for the fragment again and builds a new router. Single-instance
    // behaviour, such as the DoubleCheck wrapping in the component, has to be added by the caller.
    return newInstance(fragmentProvider.get());
  }

  public static WelteLinCreatePostRouter_Factory create(
      Provider<WelteLinCreatePostFragment> fragmentProvider) {
    return new WelteLinCreatePostRouter_Factory(fragmentProvider);
  }

  public static WelteLinCreatePostRouter newInstance(
      WelteLinCreatePostFragment fragment) {
    return new WelteLinCreatePostRouter(fragment);
  }
}
