/*
 * Builds an OpenSourceLicensesRouter around the fragment supplied by a provider. get() fetches the
 * fragment on every call, so each call produces a new router. The licenses component wraps this
 * factory in DoubleCheck to keep one router per component.
 */
package com.brilatix.modules.opensourcelicenses.router;

import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment;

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
    "rawtypes"
})
public final class OpenSourceLicensesRouter_Factory implements Factory<OpenSourceLicensesRouter> {
  public final Provider<OpenSourceLicensesFragment> fragmentProvider;

  public OpenSourceLicensesRouter_Factory(Provider<OpenSourceLicensesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OpenSourceLicensesRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static OpenSourceLicensesRouter_Factory create(
      Provider<OpenSourceLicensesFragment> fragmentProvider) {
    return new OpenSourceLicensesRouter_Factory(fragmentProvider);
  }

  // Shared construction path used by get(), usable directly when the fragment is already at hand.
  public static OpenSourceLicensesRouter newInstance(OpenSourceLicensesFragment fragment) {
    return new OpenSourceLicensesRouter(fragment);
  }
}
