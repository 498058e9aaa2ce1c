/*
 * Produces ZalriVioCommentsRouter objects for injection. The factory holds one fragment Provider,
 * get() resolves it again on each call and passes the fragment to newInstance(), and create() only
 * wraps a provider without resolving it.
 */
package com.brilatix.modules.zalrivio.comments.router;

import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZalriVioCommentsRouter_Factory implements Factory<ZalriVioCommentsRouter> {
  public final Provider<ZalriVioCommentsFragment> fragmentProvider;

  public ZalriVioCommentsRouter_Factory(
      Provider<ZalriVioCommentsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ZalriVioCommentsRouter get() {
    // Each call builds a new router and asks the provider for the fragment again, so the fragment
    // is never stored by this factory.
    return newInstance(fragmentProvider.get());
  }

  public static ZalriVioCommentsRouter_Factory create(
      Provider<ZalriVioCommentsFragment> fragmentProvider) {
    return new ZalriVioCommentsRouter_Factory(fragmentProvider);
  }

  public static ZalriVioCommentsRouter newInstance(
      ZalriVioCommentsFragment fragment) {
    return new ZalriVioCommentsRouter(fragment);
  }
}
