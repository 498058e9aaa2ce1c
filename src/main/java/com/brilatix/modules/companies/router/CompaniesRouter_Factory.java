/*
 * Produces CompaniesRouter instances bound to a fragment. create wraps a fragment provider, and
 * each get() reads the fragment from it and passes it to newInstance, which calls the router
 * constructor. Nothing is cached here, so the companies component wraps this factory in
 * DoubleCheck to keep one router per component.
 */
package com.brilatix.modules.companies.router;

import com.brilatix.modules.companies.view.CompaniesFragment;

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
public final class CompaniesRouter_Factory implements Factory<CompaniesRouter> {
  public final Provider<CompaniesFragment> fragmentProvider;

  public CompaniesRouter_Factory(Provider<CompaniesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompaniesRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static CompaniesRouter_Factory create(Provider<CompaniesFragment> fragmentProvider) {
    return new CompaniesRouter_Factory(fragmentProvider);
  }

  public static CompaniesRouter newInstance(CompaniesFragment fragment) {
    return new CompaniesRouter(fragment);
  }
}
