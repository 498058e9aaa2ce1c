/*
 * Creates maintenance routers from a provider of the fragment they route for. get resolves the
 * fragment at call time and returns a new router each time, so a single shared router needs a
 * memoizing wrapper around this factory.
 */
package com.brilatix.modules.maintenance.router;

import com.brilatix.modules.maintenance.view.MaintenanceFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MaintenanceRouter_Factory implements Factory<MaintenanceRouter> {
  public final Provider<MaintenanceFragment> fragmentProvider;

  public MaintenanceRouter_Factory(Provider<MaintenanceFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MaintenanceRouter get() {
    // The fragment is looked up only here, not when the factory is built.
    return newInstance(fragmentProvider.get());
  }

  public static MaintenanceRouter_Factory create(Provider<MaintenanceFragment> fragmentProvider) {
    return new MaintenanceRouter_Factory(fragmentProvider);
  }

  public static MaintenanceRouter newInstance(MaintenanceFragment fragment) {
    return new MaintenanceRouter(fragment);
  }
}
