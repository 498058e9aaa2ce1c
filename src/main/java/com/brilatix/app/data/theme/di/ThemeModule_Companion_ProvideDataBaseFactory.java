/*
 * Supplies the ThemeDatabase by resolving an Android Context and handing it to
 * ThemeModule.Companion.provideDataBase. The DAO factory depends on this one for its input.
 */
package com.brilatix.app.data.theme.di;

import android.content.Context;

import com.brilatix.app.data.theme.database.ThemeDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeModule_Companion_ProvideDataBaseFactory implements Factory<ThemeDatabase> {
  public final Provider<Context> contextProvider;

  public ThemeModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeDatabase get() {
    // The Context is fetched anew on each call. Without an outer cache, every call would ask the
    // module for a separate database object.
    return provideDataBase(contextProvider.get());
  }

  public static ThemeModule_Companion_ProvideDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new ThemeModule_Companion_ProvideDataBaseFactory(contextProvider);
  }

  public static ThemeDatabase provideDataBase(Context context) {
    // A null from the module method is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ThemeModule.Companion.provideDataBase(context));
  }
}
