package com.brilatix.app.data.amenities.di;

import android.content.Context;
import com.brilatix.app.data.amenities.database.AmenitiesDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped binding of the amenities database.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmenitiesModule_Companion_ProvideDataBaseFactory implements Factory<AmenitiesDatabase> {
  public final Provider<Context> contextProvider;

  public AmenitiesModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmenitiesDatabase get() {
    return provideDataBase(contextProvider.get());
  }

  public static AmenitiesModule_Companion_ProvideDataBaseFactory create(Provider<Context> contextProvider) {
    return new AmenitiesModule_Companion_ProvideDataBaseFactory(contextProvider);
  }

  public static AmenitiesDatabase provideDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.Companion.provideDataBase(context));
  }
}
