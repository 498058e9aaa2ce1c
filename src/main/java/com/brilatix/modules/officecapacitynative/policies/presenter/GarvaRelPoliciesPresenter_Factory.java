/*
 * Supplies GarvaRelPoliciesPresenter objects for Dagger from two providers, one for localized
 * strings and one for the router; create stores the providers, get resolves both and forwards them
 * to newInstance, which calls the presenter constructor.
 */
package com.brilatix.modules.officecapacitynative.policies.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.officecapacitynative.policies.router.GarvaRelPoliciesRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarvaRelPoliciesPresenter_Factory implements Factory<GarvaRelPoliciesPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<GarvaRelPoliciesRouter> routerProvider;

  public GarvaRelPoliciesPresenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<GarvaRelPoliciesRouter> routerProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public GarvaRelPoliciesPresenter get() {
    // Both providers are asked on every call, strings first and then router, so each get yields a
    // new presenter built from whatever those providers return at that moment.
    return newInstance(localizedStringsProvider.get(), routerProvider.get());
  }

  public static GarvaRelPoliciesPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<GarvaRelPoliciesRouter> routerProvider) {
    return new GarvaRelPoliciesPresenter_Factory(localizedStringsProvider, routerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it bypasses the providers
   * entirely.
   */
  public static GarvaRelPoliciesPresenter newInstance(
      LocalizedStringsProvider localizedStringsProvider, GarvaRelPoliciesRouter router) {
    return new GarvaRelPoliciesPresenter(localizedStringsProvider, router);
  }
}
