/*
 * Supplies CompanyDetailsRouter instances by taking a CompanyDetailsFragment from the stored
 * provider and passing it to the router's constructor. get() delegates to newInstance, so every
 * call builds a new router around whatever fragment the provider returns at that moment.
 */
package com.brilatix.modules.companydetails.router;

import com.brilatix.modules.companydetails.view.CompanyDetailsFragment;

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
    "KotlinInternalInJava"
})
public final class CompanyDetailsRouter_Factory implements Factory<CompanyDetailsRouter> {
  public final Provider<CompanyDetailsFragment> fragmentProvider;

  public CompanyDetailsRouter_Factory(Provider<CompanyDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompanyDetailsRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static CompanyDetailsRouter_Factory create(
      Provider<CompanyDetailsFragment> fragmentProvider) {
    return new CompanyDetailsRouter_Factory(fragmentProvider);
  }

  // Direct construction path for callers that already hold the fragment, with no provider
  // involved.
  public static CompanyDetailsRouter newInstance(CompanyDetailsFragment fragment) {
    return new CompanyDetailsRouter(fragment);
  }
}
