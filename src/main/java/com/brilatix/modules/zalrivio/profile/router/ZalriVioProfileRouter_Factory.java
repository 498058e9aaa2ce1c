/*
 * Produces ZalriVioProfileRouter instances from a fragment provider. create stores the provider,
 * and each get() reads the fragment and passes it to newInstance, which invokes the router
 * constructor. No caching happens here, so each get() builds a new router, and a caller wanting a
 * single router must memoize this factory itself. newInstance can be used directly when a fragment
 * is already at hand.
 */
package com.brilatix.modules.zalrivio.profile.router;

import com.brilatix.modules.zalrivio.profile.view.ZalriVioProfileFragment;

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
public final class ZalriVioProfileRouter_Factory implements Factory<ZalriVioProfileRouter> {
  public final Provider<ZalriVioProfileFragment> fragmentProvider;

  public ZalriVioProfileRouter_Factory(
      Provider<ZalriVioProfileFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ZalriVioProfileRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static ZalriVioProfileRouter_Factory create(
      Provider<ZalriVioProfileFragment> fragmentProvider) {
    return new ZalriVioProfileRouter_Factory(fragmentProvider);
  }

  public static ZalriVioProfileRouter newInstance(
      ZalriVioProfileFragment fragment) {
    return new ZalriVioProfileRouter(fragment);
  }
}
