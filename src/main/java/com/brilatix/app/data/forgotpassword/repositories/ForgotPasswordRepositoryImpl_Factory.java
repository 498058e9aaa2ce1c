/*
 * Builds ForgotPasswordRepositoryImpl instances for Dagger. The factory holds a provider of the
 * API service, and on each get it pulls a service from that provider and passes it to the
 * repository constructor.
 */
package com.brilatix.app.data.forgotpassword.repositories;

import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordRepositoryImpl_Factory implements Factory<ForgotPasswordRepositoryImpl> {
  /**
   * Queried once per get call. Whether it hands back the same service each time depends on how the
   * provider was bound.
   */
  public final Provider<ForgotPasswordApiService> apiServiceProvider;

  public ForgotPasswordRepositoryImpl_Factory(
      Provider<ForgotPasswordApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForgotPasswordRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ForgotPasswordRepositoryImpl_Factory create(
      Provider<ForgotPasswordApiService> apiServiceProvider) {
    return new ForgotPasswordRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Constructs the repository directly from a ready service, without going through a provider.
   */
  public static ForgotPasswordRepositoryImpl newInstance(ForgotPasswordApiService apiService) {
    return new ForgotPasswordRepositoryImpl(apiService);
  }
}
