/*
 * Creates ForgotPasswordEnterCodeRouter objects from a provider of the enter-code fragment. get()
 * asks that provider for the fragment and passes it to newInstance, which calls the router
 * constructor, so each get() makes a new router.
 */
package com.brilatix.modules.forgotpassword.entercode.router;

import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment;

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
public final class ForgotPasswordEnterCodeRouter_Factory implements Factory<ForgotPasswordEnterCodeRouter> {
  public final Provider<ForgotPasswordEnterCodeFragment> fragmentProvider;

  public ForgotPasswordEnterCodeRouter_Factory(
      Provider<ForgotPasswordEnterCodeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // The fragment is looked up on every call, not when the factory is created, and it is passed on
  // without a null check.
  @Override
  public ForgotPasswordEnterCodeRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static ForgotPasswordEnterCodeRouter_Factory create(
      Provider<ForgotPasswordEnterCodeFragment> fragmentProvider) {
    return new ForgotPasswordEnterCodeRouter_Factory(fragmentProvider);
  }

  public static ForgotPasswordEnterCodeRouter newInstance(
      ForgotPasswordEnterCodeFragment fragment) {
    return new ForgotPasswordEnterCodeRouter(fragment);
  }
}
