/*
 * Creates WebIdentityRepositoryImpl instances from a WebIdentityApiService supplied through a
 * provider. create wraps the provider, get asks it for a service and passes that service to
 * newInstance, which is the only place that calls the constructor.
 */
package com.brilatix.app.data.webidentity.repositories;

import com.brilatix.app.data.webidentity.services.WebIdentityApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebIdentityRepositoryImpl_Factory implements Factory<WebIdentityRepositoryImpl> {
  public final Provider<WebIdentityApiService> apiServiceProvider;

  public WebIdentityRepositoryImpl_Factory(Provider<WebIdentityApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebIdentityRepositoryImpl get() {
    // A new repository is built on each call, and with the empty scope annotation above, nothing
    // in this class keeps the result.
    return newInstance(apiServiceProvider.get());
  }

  public static WebIdentityRepositoryImpl_Factory create(
      Provider<WebIdentityApiService> apiServiceProvider) {
    return new WebIdentityRepositoryImpl_Factory(apiServiceProvider);
  }

  public static WebIdentityRepositoryImpl newInstance(WebIdentityApiService apiService) {
    return new WebIdentityRepositoryImpl(apiService);
  }
}
