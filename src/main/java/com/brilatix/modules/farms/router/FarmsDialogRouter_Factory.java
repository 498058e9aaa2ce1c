/*
 * Builds FarmsDialogRouter objects for dependency injection. Each router wraps the dialog fragment
 * pulled from the stored provider at the moment get runs.
 */
package com.brilatix.modules.farms.router;

import com.brilatix.modules.farms.view.FarmsDialogFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FarmsDialogRouter_Factory implements Factory<FarmsDialogRouter> {
  public final Provider<FarmsDialogFragment> fragmentProvider;

  public FarmsDialogRouter_Factory(Provider<FarmsDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FarmsDialogRouter get() {
    // The fragment is fetched on every call, so each get yields a new router. Any caching belongs
    // to whatever wraps this factory.
    return newInstance(fragmentProvider.get());
  }

  public static FarmsDialogRouter_Factory create(
      Provider<FarmsDialogFragment> fragmentProvider) {
    return new FarmsDialogRouter_Factory(fragmentProvider);
  }

  public static FarmsDialogRouter newInstance(FarmsDialogFragment fragment) {
    return new FarmsDialogRouter(fragment);
  }
}
