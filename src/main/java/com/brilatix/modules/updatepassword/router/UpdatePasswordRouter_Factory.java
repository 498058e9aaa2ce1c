/*
 * Produces an UpdatePasswordRouter for an UpdatePasswordFragment: create stores the fragment
 * provider, and each get resolves it and passes the fragment to newInstance, which calls the
 * router constructor.
 */
package com.brilatix.modules.updatepassword.router;

import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePasswordRouter_Factory implements Factory<UpdatePasswordRouter> {
  public final Provider<UpdatePasswordFragment> fragmentProvider;

  public UpdatePasswordRouter_Factory(Provider<UpdatePasswordFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UpdatePasswordRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static UpdatePasswordRouter_Factory create(
      Provider<UpdatePasswordFragment> fragmentProvider) {
    return new UpdatePasswordRouter_Factory(fragmentProvider);
  }

  /**
   * Callers that already hold the fragment can build a router here without a provider. A new
   * router is returned on every call.
   */
  public static UpdatePasswordRouter newInstance(UpdatePasswordFragment fragment) {
    return new UpdatePasswordRouter(fragment);
  }
}
