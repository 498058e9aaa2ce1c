/*
 * Creates ZalriVioRouter objects, each from the fragment supplied by the stored provider, with
 * get() delegating to newInstance.
 */
package com.brilatix.modules.zalrivio.details.router;

import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZalriVioRouter_Factory implements Factory<ZalriVioRouter> {
  public final Provider<ZalriVioFragment> fragmentProvider;

  public ZalriVioRouter_Factory(Provider<ZalriVioFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ZalriVioRouter get() {
    // There is no caching here, so each get() makes a new router; the details component wraps this
    // factory in DoubleCheck to keep a single router per component.
    return newInstance(fragmentProvider.get());
  }

  public static ZalriVioRouter_Factory create(
      Provider<ZalriVioFragment> fragmentProvider) {
    return new ZalriVioRouter_Factory(fragmentProvider);
  }

  public static ZalriVioRouter newInstance(ZalriVioFragment fragment) {
    return new ZalriVioRouter(fragment);
  }
}
