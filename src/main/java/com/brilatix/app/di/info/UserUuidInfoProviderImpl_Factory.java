/*
 * Supplies a new UserUuidInfoProviderImpl for each get(), resolving its single user-info
 * repository provider on every call.
 */
package com.brilatix.app.di.info;

import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty metadata: the repository input is matched by type only, and no instance is kept.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserUuidInfoProviderImpl_Factory implements Factory<UserUuidInfoProviderImpl> {
  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public UserUuidInfoProviderImpl_Factory(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public UserUuidInfoProviderImpl get() {
    // Each call resolves the repository anew and wraps it in a new object.
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static UserUuidInfoProviderImpl_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new UserUuidInfoProviderImpl_Factory(userInfoRepositoryProvider);
  }

  public static UserUuidInfoProviderImpl newInstance(UserInfoRepository userInfoRepository) {
    return new UserUuidInfoProviderImpl(userInfoRepository);
  }
}
