package com.brilatix.app.data.opensourcelicenses.repositories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for OpenSourceLicensesRepositoryImpl, built from the application context.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenSourceLicensesRepositoryImpl_Factory implements Factory<OpenSourceLicensesRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public OpenSourceLicensesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenSourceLicensesRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static OpenSourceLicensesRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new OpenSourceLicensesRepositoryImpl_Factory(contextProvider);
  }

  public static OpenSourceLicensesRepositoryImpl newInstance(Context context) {
    return new OpenSourceLicensesRepositoryImpl(context);
  }
}
