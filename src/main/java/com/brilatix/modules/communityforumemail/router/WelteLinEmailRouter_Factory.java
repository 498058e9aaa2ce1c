/*
 * Builds a WelteLinEmailRouter from the email fragment. get() asks the fragment provider for the
 * fragment and hands it to newInstance.
 */
package com.brilatix.modules.communityforumemail.router;

import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a WelteLinEmailRouter bound to the email fragment provided by the component.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelteLinEmailRouter_Factory implements Factory<WelteLinEmailRouter> {
  public final Provider<WelteLinEmailFragment> fragmentProvider;

  public WelteLinEmailRouter_Factory(Provider<WelteLinEmailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WelteLinEmailRouter get() {
    // A new router is made on every call. Reuse requires the caller to wrap this factory in a
    // caching provider.
    return newInstance(fragmentProvider.get());
  }

  public static WelteLinEmailRouter_Factory create(
      Provider<WelteLinEmailFragment> fragmentProvider) {
    return new WelteLinEmailRouter_Factory(fragmentProvider);
  }

  // The router is bound to exactly the fragment passed in.
  public static WelteLinEmailRouter newInstance(WelteLinEmailFragment fragment) {
    return new WelteLinEmailRouter(fragment);
  }
}
