/*
 * Creates VerifyRepositoryImpl from a single VerifyApiService provider. get() resolves the service
 * and passes it to newInstance, which calls the constructor. No scope is recorded, so every get()
 * builds a new repository, and with the unscoped API factory each one usually gets its own service
 * too.
 */
package com.brilatix.app.data.verify.repositories;

import com.brilatix.app.data.verify.services.VerifyApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyRepositoryImpl_Factory implements Factory<VerifyRepositoryImpl> {
  public final Provider<VerifyApiService> apiServiceProvider;

  public VerifyRepositoryImpl_Factory(Provider<VerifyApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VerifyRepositoryImpl get() {
    // The provider is queried on every call, so each repository gets whatever instance the API
    // service binding yields at that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static VerifyRepositoryImpl_Factory create(Provider<VerifyApiService> apiServiceProvider) {
    return new VerifyRepositoryImpl_Factory(apiServiceProvider);
  }

  public static VerifyRepositoryImpl newInstance(VerifyApiService apiService) {
    // Constructor calls cannot return null, so no null check is applied here.
    return new VerifyRepositoryImpl(apiService);
  }
}
