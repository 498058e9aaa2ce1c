/*
 * Supplies the user-info Room database from an Android Context. Each get() fetches the context
 * from its provider and passes it to UserInfoModule.Companion.provideDataBase, rejecting a null
 * result. The singleton scope is only recorded as metadata, so this class itself would build a new
 * database on every get().
 */
package com.brilatix.app.data.userinfo.di;

import android.content.Context;

import com.brilatix.app.data.userinfo.database.UserInfoDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserInfoModule_Companion_ProvideDataBaseFactory implements Factory<UserInfoDatabase> {
  public final Provider<Context> contextProvider;

  public UserInfoModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    // The context is resolved lazily in get(), not here, so the factory can be created before a
    // Context is available.
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoDatabase get() {
    return provideDataBase(contextProvider.get());
  }

  public static UserInfoModule_Companion_ProvideDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new UserInfoModule_Companion_ProvideDataBaseFactory(contextProvider);
  }

  public static UserInfoDatabase provideDataBase(Context context) {
    // A null database from the module raises a NullPointerException, so any DAO factory fed by
    // this one never receives null.
    return Preconditions.checkNotNullFromProvides(UserInfoModule.Companion.provideDataBase(context));
  }
}
