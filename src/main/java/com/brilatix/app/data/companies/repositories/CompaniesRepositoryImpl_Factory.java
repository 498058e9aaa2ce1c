/*
 * Creates CompaniesRepositoryImpl instances by calling its constructor with a Context, a
 * CompaniesApiService and a CompanyDao. The three providers are stored at construction and only
 * read in get(), in that order, so the service and DAO bindings are resolved only when a
 * repository is requested. No scope is recorded and no instance is kept, so every get() returns a
 * new repository.
 */
package com.brilatix.app.data.companies.repositories;

import android.content.Context;

import com.brilatix.app.data.companies.database.dao.CompanyDao;
import com.brilatix.app.data.companies.services.CompaniesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompaniesRepositoryImpl_Factory implements Factory<CompaniesRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<CompaniesApiService> companiesApiServiceProvider;

  public final Provider<CompanyDao> companyDaoProvider;

  public CompaniesRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CompaniesApiService> companiesApiServiceProvider,
      Provider<CompanyDao> companyDaoProvider) {
    this.contextProvider = contextProvider;
    this.companiesApiServiceProvider = companiesApiServiceProvider;
    this.companyDaoProvider = companyDaoProvider;
  }

  @Override
  public CompaniesRepositoryImpl get() {
    return newInstance(contextProvider.get(), companiesApiServiceProvider.get(), companyDaoProvider.get());
  }

  public static CompaniesRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CompaniesApiService> companiesApiServiceProvider,
      Provider<CompanyDao> companyDaoProvider) {
    return new CompaniesRepositoryImpl_Factory(contextProvider, companiesApiServiceProvider, companyDaoProvider);
  }

  /**
   * A constructor cannot yield null, so no null check is applied here, unlike the module-backed
   * providers in this package family.
   */
  public static CompaniesRepositoryImpl newInstance(Context context,
      CompaniesApiService companiesApiService, CompanyDao companyDao) {
    return new CompaniesRepositoryImpl(context, companiesApiService, companyDao);
  }
}
