/*
 * Constructs ThemeRepositoryImpl by calling its constructor with a Context, the theme API service
 * and the theme DAO, each taken from a provider when get() runs. There is no module method and no
 * null check: newInstance invokes the constructor directly, so the repository's own constructor
 * decides how it treats its inputs.
 */
package com.brilatix.app.data.theme.repositories;

import android.content.Context;

import com.brilatix.app.data.theme.database.dao.ThemeDao;
import com.brilatix.app.data.theme.services.ThemeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks the binding as unscoped, so each get() produces a new repository.
 * The service and DAO it receives may still be shared if their own bindings are cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeRepositoryImpl_Factory implements Factory<ThemeRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<ThemeApiService> themeApiServiceProvider;

  public final Provider<ThemeDao> themeDaoProvider;

  public ThemeRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ThemeApiService> themeApiServiceProvider, Provider<ThemeDao> themeDaoProvider) {
    this.contextProvider = contextProvider;
    this.themeApiServiceProvider = themeApiServiceProvider;
    this.themeDaoProvider = themeDaoProvider;
  }

  @Override
  public ThemeRepositoryImpl get() {
    // Arguments follow the constructor's parameter order. Resolving the service and DAO here can
    // trigger their factories, including the database build.
    return newInstance(contextProvider.get(), themeApiServiceProvider.get(), themeDaoProvider.get());
  }

  public static ThemeRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ThemeApiService> themeApiServiceProvider, Provider<ThemeDao> themeDaoProvider) {
    return new ThemeRepositoryImpl_Factory(contextProvider, themeApiServiceProvider, themeDaoProvider);
  }

  public static ThemeRepositoryImpl newInstance(Context context, ThemeApiService themeApiService,
      ThemeDao themeDao) {
    return new ThemeRepositoryImpl(context, themeApiService, themeDao);
  }
}
