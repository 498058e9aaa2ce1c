/*
 * Dagger factory that supplies a StidApiService: get() takes a StidApiServiceInfoProvider from the
 * injected Provider and passes it to StidModule.Companion.provideApiService, then null-checks the
 * result.
 */
package com.brilatix.mobileaccess.data.macmanager.stid.di;

import com.ixtarex.stidcontroller.di.StidApiServiceInfoProvider;
import com.ixtarex.stidcontroller.services.StidApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class StidModule_Companion_ProvideApiServiceFactory implements Factory<StidApiService> {
  /**
   * get() keeps no cached result, so each call reads this provider again and calls the companion
   * method again.
   */
  public final Provider<StidApiServiceInfoProvider> apiServiceInfoProvider;

  public StidModule_Companion_ProvideApiServiceFactory(
      Provider<StidApiServiceInfoProvider> apiServiceInfoProvider) {
    this.apiServiceInfoProvider = apiServiceInfoProvider;
  }

  @Override
  public StidApiService get() {
    return provideApiService(apiServiceInfoProvider.get());
  }

  public static StidModule_Companion_ProvideApiServiceFactory create(
      Provider<StidApiServiceInfoProvider> apiServiceInfoProvider) {
    return new StidModule_Companion_ProvideApiServiceFactory(apiServiceInfoProvider);
  }

  public static StidApiService provideApiService(StidApiServiceInfoProvider apiServiceInfoProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the companion method returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(StidModule.Companion.provideApiService(apiServiceInfoProvider));
  }
}
