/*
 * Produces the UtilityButtonsDatabase by passing an Android Context from its provider to
 * TraitsModule.Companion.provideDataBase and refusing a null result. No instance is stored, so
 * each get() call invokes the module method again.
 */
package com.brilatix.app.data.traits.di;

import android.content.Context;

import com.brilatix.app.data.traits.database.UtilityButtonsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TraitsModule_Companion_ProvideDataBaseFactory implements Factory<UtilityButtonsDatabase> {
  public final Provider<Context> contextProvider;

  public TraitsModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UtilityButtonsDatabase get() {
    // The context is fetched at call time, not in the constructor, so building the factory does
    // not need a Context yet.
    return provideDataBase(contextProvider.get());
  }

  public static TraitsModule_Companion_ProvideDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new TraitsModule_Companion_ProvideDataBaseFactory(contextProvider);
  }

  public static UtilityButtonsDatabase provideDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(TraitsModule.Companion.provideDataBase(context));
  }
}
