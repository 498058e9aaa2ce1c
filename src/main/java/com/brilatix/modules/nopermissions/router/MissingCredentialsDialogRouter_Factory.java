/*
 * Supplies MissingCredentialsDialogRouter instances bound to a fragment: get() asks the fragment
 * provider for a fragment and hands it to newInstance, which calls the router constructor. Each
 * get() builds a fresh router, and create() is a static shortcut for the constructor.
 */
package com.brilatix.modules.nopermissions.router;

import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MissingCredentialsDialogRouter_Factory implements Factory<MissingCredentialsDialogRouter> {
  public final Provider<MissingCredentialsDialogFragment> fragmentProvider;

  public MissingCredentialsDialogRouter_Factory(
      Provider<MissingCredentialsDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MissingCredentialsDialogRouter get() {
    // The factory keeps no fragment of its own, so whether several routers share one fragment
    // depends only on the provider.
    return newInstance(fragmentProvider.get());
  }

  public static MissingCredentialsDialogRouter_Factory create(
      Provider<MissingCredentialsDialogFragment> fragmentProvider) {
    return new MissingCredentialsDialogRouter_Factory(fragmentProvider);
  }

  public static MissingCredentialsDialogRouter newInstance(
      MissingCredentialsDialogFragment fragment) {
    return new MissingCredentialsDialogRouter(fragment);
  }
}
