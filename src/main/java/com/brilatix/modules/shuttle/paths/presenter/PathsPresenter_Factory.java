/*
 * Creates PathsPresenter instances from a router and a localized-strings source. The values are
 * either pulled from the stored providers through get() or passed directly to the static
 * newInstance.
 */
package com.brilatix.modules.shuttle.paths.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.shuttle.paths.contract.PathsContract;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PathsPresenter_Factory implements Factory<PathsPresenter> {
  public final Provider<PathsContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public PathsPresenter_Factory(Provider<PathsContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public PathsPresenter get() {
    // Each call asks both providers again and builds a new presenter. Whether the router is shared
    // therefore depends only on the provider that was supplied.
    return newInstance(routerProvider.get(), localizedStringsProvider.get());
  }

  public static PathsPresenter_Factory create(Provider<PathsContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new PathsPresenter_Factory(routerProvider, localizedStringsProvider);
  }

  public static PathsPresenter newInstance(PathsContract.Router router,
      LocalizedStringsProvider localizedStringsProvider) {
    return new PathsPresenter(router, localizedStringsProvider);
  }
}
