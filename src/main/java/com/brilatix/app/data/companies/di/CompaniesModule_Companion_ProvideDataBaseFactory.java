/*
 * Supplies the CompaniesDatabase by passing an Android Context from its provider to
 * CompaniesModule.Companion.provideDataBase when get() is called; a null database from the module
 * is rejected with NullPointerException.
 */
package com.brilatix.app.data.companies.di;

import android.content.Context;

import com.brilatix.app.data.companies.database.CompaniesDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompaniesModule_Companion_ProvideDataBaseFactory implements Factory<CompaniesDatabase> {
  public final Provider<Context> contextProvider;

  public CompaniesModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompaniesDatabase get() {
    return provideDataBase(contextProvider.get());
  }

  public static CompaniesModule_Companion_ProvideDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new CompaniesModule_Companion_ProvideDataBaseFactory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context; it makes the same module call and
   * null check as get() without going through the provider.
   */
  public static CompaniesDatabase provideDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(CompaniesModule.Companion.provideDataBase(context));
  }
}
