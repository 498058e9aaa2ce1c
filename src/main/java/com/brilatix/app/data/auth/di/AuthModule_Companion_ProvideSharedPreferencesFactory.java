/*
 * Supplies SharedPreferences for Dagger by passing the provided Context to
 * AuthModule.Companion.provideSharedPreferences and rejecting a null result.
 */
package com.brilatix.app.data.auth.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records the Singleton scope, yet this factory holds no cached instance. Each get()
 * call reads the Context provider and invokes the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public AuthModule_Companion_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static AuthModule_Companion_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new AuthModule_Companion_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A null return from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideSharedPreferences(context));
  }
}
