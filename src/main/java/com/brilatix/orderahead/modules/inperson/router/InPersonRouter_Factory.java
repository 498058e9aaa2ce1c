/*
 * Produces an InPersonRouter for Dagger by fetching an InPersonFragment from the stored provider
 * on each get() call. Every call wraps whatever fragment the provider returns at that moment in a
 * new router.
 */
package com.brilatix.orderahead.modules.inperson.router;

import com.brilatix.orderahead.modules.inperson.view.InPersonFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InPersonRouter_Factory implements Factory<InPersonRouter> {
  public final Provider<InPersonFragment> fragmentProvider;

  public InPersonRouter_Factory(Provider<InPersonFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InPersonRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static InPersonRouter_Factory create(Provider<InPersonFragment> fragmentProvider) {
    return new InPersonRouter_Factory(fragmentProvider);
  }

  /**
   * Builds the router from a fragment the caller already holds, without going through any
   * provider.
   */
  public static InPersonRouter newInstance(InPersonFragment fragment) {
    return new InPersonRouter(fragment);
  }
}
