/*
 * Supplies AboutThisAppPresenter instances from two providers: get pulls a router and a string
 * provider and passes them to newInstance, which calls the constructor. Nothing is cached, so
 * every get builds a new presenter and queries both providers again.
 */
package com.brilatix.modules.about.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.about.contract.AboutThisAppContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutThisAppPresenter_Factory implements Factory<AboutThisAppPresenter> {
  public final Provider<AboutThisAppContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public AboutThisAppPresenter_Factory(Provider<AboutThisAppContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public AboutThisAppPresenter get() {
    // Argument order matches the presenter constructor, router first; whether the router is shared
    // depends on how the supplied provider caches it.
    return newInstance(routerProvider.get(), localizedStringsProvider.get());
  }

  public static AboutThisAppPresenter_Factory create(
      Provider<AboutThisAppContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new AboutThisAppPresenter_Factory(routerProvider, localizedStringsProvider);
  }

  public static AboutThisAppPresenter newInstance(AboutThisAppContract.Router router,
      LocalizedStringsProvider localizedStringsProvider) {
    return new AboutThisAppPresenter(router, localizedStringsProvider);
  }
}
