/*
 * Builds FiltersRouter objects, each wrapping the FiltersFragment pulled from the stored provider
 * when get runs. DaggerFiltersComponent wraps this factory in DoubleCheck, so each component
 * reuses one router.
 */
package com.brilatix.modules.filters.router;

import com.brilatix.modules.filters.view.FiltersFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FiltersRouter_Factory implements Factory<FiltersRouter> {
  public final Provider<FiltersFragment> fragmentProvider;

  public FiltersRouter_Factory(Provider<FiltersFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FiltersRouter get() {
    // Without that caching, every get call would create a separate router around the current
    // fragment.
    return newInstance(fragmentProvider.get());
  }

  public static FiltersRouter_Factory create(Provider<FiltersFragment> fragmentProvider) {
    return new FiltersRouter_Factory(fragmentProvider);
  }

  public static FiltersRouter newInstance(FiltersFragment fragment) {
    return new FiltersRouter(fragment);
  }
}
