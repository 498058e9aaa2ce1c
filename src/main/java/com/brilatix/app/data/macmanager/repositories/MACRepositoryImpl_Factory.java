/*
 * Creates MACRepositoryImpl instances for dependency injection from an Android Context, the MAC
 * API service and SharedPreferences. get() resolves the three providers and hands them to
 * newInstance, which calls the repository constructor. Each get() builds a new repository, even
 * when the providers hand back the same dependencies.
 */
package com.brilatix.app.data.macmanager.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.macmanager.services.MACApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MACRepositoryImpl_Factory implements Factory<MACRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<MACApiService> apiServiceProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public MACRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<MACApiService> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MACRepositoryImpl get() {
    // The providers are resolved in Context, API service, preferences order. A failure in an
    // earlier one skips the rest.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), sharedPreferencesProvider.get());
  }

  public static MACRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<MACApiService> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MACRepositoryImpl_Factory(contextProvider, apiServiceProvider, sharedPreferencesProvider);
  }

  /**
   * Argument order here is Context, API service, preferences, whereas
   * HomeScreenContentRepositoryImpl takes preferences before the API service. Keep this order
   * aligned with MACRepositoryImpl's constructor.
   */
  public static MACRepositoryImpl newInstance(Context context, MACApiService apiService,
      SharedPreferences sharedPreferences) {
    return new MACRepositoryImpl(context, apiService, sharedPreferences);
  }
}
