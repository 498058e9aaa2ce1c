/*
 * Creates ViewAllModulesRouter objects from a Provider of the screen's fragment. get() fetches the
 * fragment and passes it to newInstance(), which calls the router constructor, so each get()
 * yields a new router.
 */
package com.brilatix.modules.viewall.router;

import com.brilatix.modules.viewall.view.ViewAllModuleFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewAllModulesRouter_Factory implements Factory<ViewAllModulesRouter> {
  public final Provider<ViewAllModuleFragment> fragmentProvider;

  public ViewAllModulesRouter_Factory(Provider<ViewAllModuleFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ViewAllModulesRouter get() {
    // The fragment is fetched on every call, so the router uses whatever instance the provider
    // returns at that moment.
    return newInstance(fragmentProvider.get());
  }

  public static ViewAllModulesRouter_Factory create(
      Provider<ViewAllModuleFragment> fragmentProvider) {
    return new ViewAllModulesRouter_Factory(fragmentProvider);
  }

  public static ViewAllModulesRouter newInstance(ViewAllModuleFragment fragment) {
    return new ViewAllModulesRouter(fragment);
  }
}
