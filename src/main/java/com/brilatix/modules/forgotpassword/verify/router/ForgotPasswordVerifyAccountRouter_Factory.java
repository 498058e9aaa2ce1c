/*
 * Produces ForgotPasswordVerifyAccountRouter objects for Dagger from a provider of the fragment
 * the router is built around. get reads the fragment from that provider and hands it to
 * newInstance, which calls the router constructor.
 */
package com.brilatix.modules.forgotpassword.verify.router;

import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordVerifyAccountRouter_Factory implements Factory<ForgotPasswordVerifyAccountRouter> {
  /**
   * Only input the router needs; it is read lazily, so the fragment need not exist when this
   * factory is created.
   */
  public final Provider<ForgotPasswordVerifyAccountFragment> fragmentProvider;

  public ForgotPasswordVerifyAccountRouter_Factory(
      Provider<ForgotPasswordVerifyAccountFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ForgotPasswordVerifyAccountRouter get() {
    // Each call builds a new router around whatever fragment the provider returns at that moment,
    // since this class keeps no router of its own.
    return newInstance(fragmentProvider.get());
  }

  public static ForgotPasswordVerifyAccountRouter_Factory create(
      Provider<ForgotPasswordVerifyAccountFragment> fragmentProvider) {
    return new ForgotPasswordVerifyAccountRouter_Factory(fragmentProvider);
  }

  public static ForgotPasswordVerifyAccountRouter newInstance(ForgotPasswordVerifyAccountFragment fragment) {
    return new ForgotPasswordVerifyAccountRouter(fragment);
  }
}
