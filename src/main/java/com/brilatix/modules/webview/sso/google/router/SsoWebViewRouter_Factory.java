/*
 * Supplies SsoWebViewRouter instances to Dagger: get pulls a SsoWebViewFragment from the held
 * provider and passes it to newInstance, which calls the router constructor.
 */
package com.brilatix.modules.webview.sso.google.router;

import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment;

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
public final class SsoWebViewRouter_Factory implements Factory<SsoWebViewRouter> {
  // Queried once per get call and never cached here.
  public final Provider<SsoWebViewFragment> fragmentProvider;

  public SsoWebViewRouter_Factory(Provider<SsoWebViewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SsoWebViewRouter get() {
    // Each call builds a separate router object, even when the provider hands back the same
    // fragment.
    return newInstance(fragmentProvider.get());
  }

  public static SsoWebViewRouter_Factory create(Provider<SsoWebViewFragment> fragmentProvider) {
    return new SsoWebViewRouter_Factory(fragmentProvider);
  }

  // Public and static, so a caller that already holds a fragment can build a router without any
  // provider.
  public static SsoWebViewRouter newInstance(SsoWebViewFragment fragment) {
    return new SsoWebViewRouter(fragment);
  }
}
