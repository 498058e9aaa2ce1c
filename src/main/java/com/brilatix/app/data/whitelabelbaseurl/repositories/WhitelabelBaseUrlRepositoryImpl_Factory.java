/*
 * Creates WhitelabelBaseUrlRepositoryImpl instances from two providers, one for
 * WhitelabelBaseUrlApiService and one for SharedPreferences. create stores both providers in a new
 * factory. get draws one value from each and passes them to newInstance, which calls the
 * constructor with the service first and the preferences second.
 */
package com.brilatix.app.data.whitelabelbaseurl.repositories;

import android.content.SharedPreferences;

import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhitelabelBaseUrlRepositoryImpl_Factory implements Factory<WhitelabelBaseUrlRepositoryImpl> {
  public final Provider<WhitelabelBaseUrlApiService> apiServiceProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public WhitelabelBaseUrlRepositoryImpl_Factory(
      Provider<WhitelabelBaseUrlApiService> apiServiceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WhitelabelBaseUrlRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API service provider is queried before the
    // preferences provider on every call, and each call yields a new repository.
    return newInstance(apiServiceProvider.get(), preferencesProvider.get());
  }

  public static WhitelabelBaseUrlRepositoryImpl_Factory create(
      Provider<WhitelabelBaseUrlApiService> apiServiceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new WhitelabelBaseUrlRepositoryImpl_Factory(apiServiceProvider, preferencesProvider);
  }

  public static WhitelabelBaseUrlRepositoryImpl newInstance(WhitelabelBaseUrlApiService apiService,
      SharedPreferences preferences) {
    return new WhitelabelBaseUrlRepositoryImpl(apiService, preferences);
  }
}
