/*
 * Supplies SsoRepositoryImpl instances. On every get() call it resolves an SsoApiService and a
 * TokenProvider from their providers and passes both, in that order, to the constructor through
 * newInstance.
 */
package com.brilatix.app.data.sso.repositories;

import com.brilatix.app.data.sso.services.SsoApiService;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means the binding is unscoped and nothing is cached, so each get() returns
 * a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SsoRepositoryImpl_Factory implements Factory<SsoRepositoryImpl> {
  public final Provider<SsoApiService> ssoApiServiceProvider;

  public final Provider<TokenProvider> tokenProvider;

  public SsoRepositoryImpl_Factory(Provider<SsoApiService> ssoApiServiceProvider,
      Provider<TokenProvider> tokenProvider) {
    this.ssoApiServiceProvider = ssoApiServiceProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public SsoRepositoryImpl get() {
    return newInstance(ssoApiServiceProvider.get(), tokenProvider.get());
  }

  public static SsoRepositoryImpl_Factory create(Provider<SsoApiService> ssoApiServiceProvider,
      Provider<TokenProvider> tokenProvider) {
    return new SsoRepositoryImpl_Factory(ssoApiServiceProvider, tokenProvider);
  }

  /**
   * Callers that already hold both dependencies can build the repository here without providers;
   * neither argument is null-checked.
   */
  public static SsoRepositoryImpl newInstance(SsoApiService ssoApiService,
      TokenProvider tokenProvider) {
    return new SsoRepositoryImpl(ssoApiService, tokenProvider);
  }
}
