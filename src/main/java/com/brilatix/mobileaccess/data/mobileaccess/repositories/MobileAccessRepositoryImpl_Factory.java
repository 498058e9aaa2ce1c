/*
 * Dagger factory that builds a MobileAccessRepositoryImpl by passing the MobileAccessApiService
 * from its provider to the constructor.
 */
package com.brilatix.mobileaccess.data.mobileaccess.repositories;

import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MobileAccessRepositoryImpl_Factory implements Factory<MobileAccessRepositoryImpl> {
  public final Provider<MobileAccessApiService> mobileAccessApiServiceProvider;

  public MobileAccessRepositoryImpl_Factory(
      Provider<MobileAccessApiService> mobileAccessApiServiceProvider) {
    this.mobileAccessApiServiceProvider = mobileAccessApiServiceProvider;
  }

  @Override
  public MobileAccessRepositoryImpl get() {
    // Each call constructs a new repository, since nothing is cached here.
    return newInstance(mobileAccessApiServiceProvider.get());
  }

  public static MobileAccessRepositoryImpl_Factory create(
      Provider<MobileAccessApiService> mobileAccessApiServiceProvider) {
    return new MobileAccessRepositoryImpl_Factory(mobileAccessApiServiceProvider);
  }

  public static MobileAccessRepositoryImpl newInstance(
      MobileAccessApiService mobileAccessApiService) {
    // Unlike the module factories, no null check is made on the argument or the result.
    return new MobileAccessRepositoryImpl(mobileAccessApiService);
  }
}
