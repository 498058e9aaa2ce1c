/*
 * Builds a SignupPasswordRouter around a SignupPasswordFragment for Dagger. get() asks the stored
 * provider for the fragment and passes it to newInstance, which calls the router constructor. Each
 * call returns a new router; DaggerSignupPasswordComponent wraps this factory in DoubleCheck so
 * that only one router per component is built.
 */
package com.brilatix.modules.signup.password.v2.router;

import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment;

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
public final class SignupPasswordRouter_Factory implements Factory<SignupPasswordRouter> {
  public final Provider<SignupPasswordFragment> fragmentProvider;

  public SignupPasswordRouter_Factory(Provider<SignupPasswordFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SignupPasswordRouter get() {
    // The provider is read on every call, so the router receives whatever fragment the provider
    // returns at that moment.
    return newInstance(fragmentProvider.get());
  }

  public static SignupPasswordRouter_Factory create(
      Provider<SignupPasswordFragment> fragmentProvider) {
    return new SignupPasswordRouter_Factory(fragmentProvider);
  }

  // Lets a caller that already holds the fragment build a router without a provider.
  public static SignupPasswordRouter newInstance(SignupPasswordFragment fragment) {
    return new SignupPasswordRouter(fragment);
  }
}
