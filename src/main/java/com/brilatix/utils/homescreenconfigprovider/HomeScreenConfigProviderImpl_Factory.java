package com.brilatix.utils.homescreenconfigprovider;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for HomeScreenConfigProviderImpl, built from the application context.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenConfigProviderImpl_Factory implements Factory<HomeScreenConfigProviderImpl> {
  public final Provider<Context> contextProvider;

  public HomeScreenConfigProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeScreenConfigProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static HomeScreenConfigProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new HomeScreenConfigProviderImpl_Factory(contextProvider);
  }

  public static HomeScreenConfigProviderImpl newInstance(Context context) {
    return new HomeScreenConfigProviderImpl(context);
  }
}
