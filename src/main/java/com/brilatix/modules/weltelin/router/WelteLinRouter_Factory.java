/*
 * Builds a WelteLinRouter from a WelteLinFragment. get() asks the fragment provider for the
 * fragment and passes it to newInstance, which calls the router constructor.
 */
package com.brilatix.modules.weltelin.router;

import com.brilatix.modules.weltelin.view.WelteLinFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a WelteLinRouter around the fragment supplied by the component; the router is tied
 * to that fragment instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelteLinRouter_Factory implements Factory<WelteLinRouter> {
  public final Provider<WelteLinFragment> fragmentProvider;

  public WelteLinRouter_Factory(Provider<WelteLinFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WelteLinRouter get() {
    // A new router is returned on every call. If the fragment provider returns a different
    // fragment later, the new router wraps that one.
    return newInstance(fragmentProvider.get());
  }

  public static WelteLinRouter_Factory create(
      Provider<WelteLinFragment> fragmentProvider) {
    return new WelteLinRouter_Factory(fragmentProvider);
  }

  // The router is bound to exactly this fragment instance, with no lookup or caching.
  public static WelteLinRouter newInstance(WelteLinFragment fragment) {
    return new WelteLinRouter(fragment);
  }
}
