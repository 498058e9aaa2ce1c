/*
 * Creates CreateAccountRouter objects. get() asks the fragment provider for its current fragment
 * and passes it to newInstance, which calls the router constructor. create() wraps a fragment
 * provider in a new factory.
 */
package com.brilatix.modules.signup.account.router;

import com.brilatix.modules.signup.account.view.CreateAccountFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CreateAccountRouter_Factory implements Factory<CreateAccountRouter> {
  public final Provider<CreateAccountFragment> fragmentProvider;

  public CreateAccountRouter_Factory(Provider<CreateAccountFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Builds a new router on every call. Any reuse has to come from how the caller wraps this
   * factory, for example in DoubleCheck.
   */
  @Override
  public CreateAccountRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static CreateAccountRouter_Factory create(
      Provider<CreateAccountFragment> fragmentProvider) {
    return new CreateAccountRouter_Factory(fragmentProvider);
  }

  public static CreateAccountRouter newInstance(CreateAccountFragment fragment) {
    return new CreateAccountRouter(fragment);
  }
}
