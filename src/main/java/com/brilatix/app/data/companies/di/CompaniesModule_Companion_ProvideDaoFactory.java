/*
 * Supplies the CompanyDao by taking a CompaniesDatabase from its provider and asking
 * CompaniesModule.Companion.provideDao for the DAO. The database is resolved only when get() runs,
 * and a null DAO from the module raises NullPointerException.
 */
package com.brilatix.app.data.companies.di;

import com.brilatix.app.data.companies.database.CompaniesDatabase;
import com.brilatix.app.data.companies.database.dao.CompanyDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompaniesModule_Companion_ProvideDaoFactory implements Factory<CompanyDao> {
  public final Provider<CompaniesDatabase> companiesDatabaseProvider;

  public CompaniesModule_Companion_ProvideDaoFactory(
      Provider<CompaniesDatabase> companiesDatabaseProvider) {
    this.companiesDatabaseProvider = companiesDatabaseProvider;
  }

  @Override
  public CompanyDao get() {
    // Each call fetches the database from the provider again; the singleton scope noted above is
    // not enforced by this class, which keeps no cached DAO.
    return provideDao(companiesDatabaseProvider.get());
  }

  public static CompaniesModule_Companion_ProvideDaoFactory create(
      Provider<CompaniesDatabase> companiesDatabaseProvider) {
    return new CompaniesModule_Companion_ProvideDaoFactory(companiesDatabaseProvider);
  }

  public static CompanyDao provideDao(CompaniesDatabase companiesDatabase) {
    return Preconditions.checkNotNullFromProvides(CompaniesModule.Companion.provideDao(companiesDatabase));
  }
}
