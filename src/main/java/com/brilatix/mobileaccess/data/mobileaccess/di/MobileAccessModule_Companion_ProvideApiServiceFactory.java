/*
 * Dagger factory that supplies a MobileAccessApiService. get() asks the injected provider for a
 * MobileAccessApiServiceInfoProvider and passes it to
 * MobileAccessModule.Companion.provideApiService, whose result must not be null. create() and the
 * static provideApiService() expose the same two steps for callers that hold a provider or an
 * instance directly.
 */
package com.brilatix.mobileaccess.data.mobileaccess.di;

import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MobileAccessModule_Companion_ProvideApiServiceFactory implements Factory<MobileAccessApiService> {
  /**
   * get() stores no result, so every call asks this provider again.
   */
  public final Provider<MobileAccessApiServiceInfoProvider> mobileAccessApiServiceInfoProvider;

  public MobileAccessModule_Companion_ProvideApiServiceFactory(
      Provider<MobileAccessApiServiceInfoProvider> mobileAccessApiServiceInfoProvider) {
    this.mobileAccessApiServiceInfoProvider = mobileAccessApiServiceInfoProvider;
  }

  @Override
  public MobileAccessApiService get() {
    return provideApiService(mobileAccessApiServiceInfoProvider.get());
  }

  public static MobileAccessModule_Companion_ProvideApiServiceFactory create(
      Provider<MobileAccessApiServiceInfoProvider> mobileAccessApiServiceInfoProvider) {
    return new MobileAccessModule_Companion_ProvideApiServiceFactory(mobileAccessApiServiceInfoProvider);
  }

  public static MobileAccessApiService provideApiService(
      MobileAccessApiServiceInfoProvider mobileAccessApiServiceInfoProvider) {
    // A null result from the companion method raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(MobileAccessModule.Companion.provideApiService(mobileAccessApiServiceInfoProvider));
  }
}
