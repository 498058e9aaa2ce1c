/*
 * Creates PrivacySecurityRouter objects from a provider of PrivacySecurityFragment. get() asks
 * that provider for the fragment on each call and passes it to newInstance, the only place that
 * calls the router constructor.
 */
package com.brilatix.modules.privacysecurity.router;

import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacySecurityRouter_Factory implements Factory<PrivacySecurityRouter> {
  public final Provider<PrivacySecurityFragment> fragmentProvider;

  public PrivacySecurityRouter_Factory(Provider<PrivacySecurityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PrivacySecurityRouter get() {
    // A new router is built on every call. Sharing one router requires wrapping this factory in a
    // caching provider.
    return newInstance(fragmentProvider.get());
  }

  public static PrivacySecurityRouter_Factory create(
      Provider<PrivacySecurityFragment> fragmentProvider) {
    return new PrivacySecurityRouter_Factory(fragmentProvider);
  }

  public static PrivacySecurityRouter newInstance(PrivacySecurityFragment fragment) {
    return new PrivacySecurityRouter(fragment);
  }
}
