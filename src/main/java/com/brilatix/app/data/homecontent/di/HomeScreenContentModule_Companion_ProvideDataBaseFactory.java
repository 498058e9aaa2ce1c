/*
 * Supplies the HomeScreenContentDatabase to Dagger: get takes a Context from its provider and
 * passes it to HomeScreenContentModule.Companion.provideDataBase, whose result must not be null.
 */
package com.brilatix.app.data.homecontent.di;

import android.content.Context;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenContentModule_Companion_ProvideDataBaseFactory implements Factory<HomeScreenContentDatabase> {
  public final Provider<Context> contextProvider;

  public HomeScreenContentModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeScreenContentDatabase get() {
    // Nothing is cached here, so every call asks the module again and returns whatever it builds
    // for the current Context.
    return provideDataBase(contextProvider.get());
  }

  public static HomeScreenContentModule_Companion_ProvideDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new HomeScreenContentModule_Companion_ProvideDataBaseFactory(contextProvider);
  }

  public static HomeScreenContentDatabase provideDataBase(Context context) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideDataBase(context));
  }
}
