/*
 * Creates CombinedWebViewRouter objects from a provider of CombinedWebViewFragment, and resolves
 * the fragment only when get is called.
 */
package com.brilatix.modules.webview.combined.router;

import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CombinedWebViewRouter_Factory implements Factory<CombinedWebViewRouter> {
  public final Provider<CombinedWebViewFragment> fragmentProvider;

  public CombinedWebViewRouter_Factory(Provider<CombinedWebViewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // Builds a new router on every call. DaggerCombinedWebViewComponent wraps this factory in
  // DoubleCheck, so only one router is made per component.
  @Override
  public CombinedWebViewRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static CombinedWebViewRouter_Factory create(
      Provider<CombinedWebViewFragment> fragmentProvider) {
    return new CombinedWebViewRouter_Factory(fragmentProvider);
  }

  // Takes the fragment directly, so a router can be built without any provider.
  public static CombinedWebViewRouter newInstance(CombinedWebViewFragment fragment) {
    return new CombinedWebViewRouter(fragment);
  }
}
