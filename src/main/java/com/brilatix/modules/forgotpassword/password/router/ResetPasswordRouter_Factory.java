/*
 * Creates ResetPasswordRouter objects from a provider of ResetPasswordFragment. get() looks up the
 * fragment and passes it to newInstance, which calls the router constructor.
 */
package com.brilatix.modules.forgotpassword.password.router;

import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment;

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
public final class ResetPasswordRouter_Factory implements Factory<ResetPasswordRouter> {
  public final Provider<ResetPasswordFragment> fragmentProvider;

  public ResetPasswordRouter_Factory(Provider<ResetPasswordFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // DaggerResetPasswordComponent wraps this factory in DoubleCheck, so there get() runs at most
  // once per component instance. Called directly, each call returns a new router.
  @Override
  public ResetPasswordRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static ResetPasswordRouter_Factory create(Provider<ResetPasswordFragment> fragmentProvider) {
    return new ResetPasswordRouter_Factory(fragmentProvider);
  }

  public static ResetPasswordRouter newInstance(ResetPasswordFragment fragment) {
    return new ResetPasswordRouter(fragment);
  }
}
