/*
 * Builds a WelteLinRepositoryImpl by resolving the WelteLin API service from its provider on each
 * get() and passing it to the repository constructor.
 */
package com.brilatix.app.data.weltelin.repositories;

import com.brilatix.app.data.weltelin.services.WelteLinApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get() creates a new repository; several repositories can still
 * share one API service if that provider returns the same instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelteLinRepositoryImpl_Factory implements Factory<WelteLinRepositoryImpl> {
  public final Provider<WelteLinApiService> welteLinApiServiceProvider;

  public WelteLinRepositoryImpl_Factory(
      Provider<WelteLinApiService> welteLinApiServiceProvider) {
    this.welteLinApiServiceProvider = welteLinApiServiceProvider;
  }

  @Override
  public WelteLinRepositoryImpl get() {
    return newInstance(welteLinApiServiceProvider.get());
  }

  public static WelteLinRepositoryImpl_Factory create(
      Provider<WelteLinApiService> welteLinApiServiceProvider) {
    return new WelteLinRepositoryImpl_Factory(welteLinApiServiceProvider);
  }

  // This is a plain constructor call, so no null check is needed, and callers that already hold
  // the service can use it directly.
  public static WelteLinRepositoryImpl newInstance(
      WelteLinApiService welteLinApiService) {
    return new WelteLinRepositoryImpl(welteLinApiService);
  }
}
