/*
 * Builds ZendeskCredentialsProviderImpl objects for injection from a context, a user-info
 * repository and a default-building provider. The three providers are kept from construction until
 * get(), which resolves them in that order and passes them through newInstance to the constructor.
 * No instance is cached, so each call yields a distinct object.
 */
package com.brilatix.app.di.info;

import android.content.Context;

import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the three inputs are matched by type, and the factory
 * reuses nothing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZendeskCredentialsProviderImpl_Factory implements Factory<ZendeskCredentialsProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider;

  public ZendeskCredentialsProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider) {
    // Assignment only; no dependency is resolved and no null check is made here.
    this.contextProvider = contextProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.defaultBuildingUuidProviderProvider = defaultBuildingUuidProviderProvider;
  }

  @Override
  public ZendeskCredentialsProviderImpl get() {
    // Resolves context, repository and building provider in order, once per call.
    return newInstance(contextProvider.get(), userInfoRepositoryProvider.get(), defaultBuildingUuidProviderProvider.get());
  }

  public static ZendeskCredentialsProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProviderProvider) {
    // Static equivalent of the constructor; it creates a new factory each time.
    return new ZendeskCredentialsProviderImpl_Factory(contextProvider, userInfoRepositoryProvider, defaultBuildingUuidProviderProvider);
  }

  public static ZendeskCredentialsProviderImpl newInstance(Context context,
      UserInfoRepository userInfoRepository, DefaultBuildingUuidProvider defaultBuildingUuidProvider) {
    // Builds the target directly from resolved values, with arguments in constructor order.
    return new ZendeskCredentialsProviderImpl(context, userInfoRepository, defaultBuildingUuidProvider);
  }
}
