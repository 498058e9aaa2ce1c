/*
 * Assembles SCMobileAccessPresenter objects from eleven dependencies, more than any other factory
 * in this document. Wiring code obtains the factory through create and keeps the eleven providers.
 * Each get call resolves all eleven providers and forwards the values to newInstance, which alone
 * calls the presenter constructor. No presenter is kept, so every get returns a fresh one, while
 * any sharing of the dependencies depends on the providers.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.brilatix.mobileaccess.services.MobileAccessRepository;
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory that builds a new SCMobileAccessPresenter per get() from eleven providers,
 * combining the shared building, customization and repository services with the ZalmeLiaSdk.
 */
@DaggerGenerated
public final class SCMobileAccessPresenter_Factory implements Factory<SCMobileAccessPresenter> {
  /**
   * The fields hold providers, deferring every lookup until get. The constructor assigns them
   * without null checks, so a missing binding shows up only when a presenter is first requested.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider;

  public final Provider<MobileAccessRepository> mobileAccessRepositoryProvider;

  /**
   * Of the three presenter factories here, only this one takes a
   * DefaultModuleCustomizationsProvider, in sixth position between the repository and the SDK.
   */
  public final Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider;

  public final Provider<ZalmeLiaSdk> zalmeLiaSdkProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryV2Provider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The parameter order must match create, get and newInstance. Since each of the eleven types is
   * distinct, a mismatch fails to compile instead of passing, for example, the SDK where the
   * customizations belong.
   */
  public SCMobileAccessPresenter_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<ZalmeLiaSdk> zalmeLiaSdkProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.defaultBuildingUuidProvider = defaultBuildingUuidProvider;
    this.mobileAccessRepositoryProvider = mobileAccessRepositoryProvider;
    this.defaultModuleCustomizationsProvider = defaultModuleCustomizationsProvider;
    this.zalmeLiaSdkProvider = zalmeLiaSdkProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.trackRepositoryV2Provider = trackRepositoryV2Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SCMobileAccessPresenter get() {
    // The providers are resolved left to right. If mobileAccessRepositoryProvider, the fifth,
    // throws, the six after it (customizations, SDK, logger, tracking, scope, dispatchers) are
    // never asked and get propagates the exception.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), localizedStringsProvider.get(), defaultBuildingUuidProvider.get(), mobileAccessRepositoryProvider.get(), defaultModuleCustomizationsProvider.get(), zalmeLiaSdkProvider.get(), localLoggerListenerProvider.get(), trackRepositoryV2Provider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * A static wrapper around the constructor with the same eleven providers in the same order.
   */
  public static SCMobileAccessPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<MobileAccessRepository> mobileAccessRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<ZalmeLiaSdk> zalmeLiaSdkProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SCMobileAccessPresenter_Factory(contextProvider, sharedPreferencesProvider, localizedStringsProvider, defaultBuildingUuidProvider, mobileAccessRepositoryProvider, defaultModuleCustomizationsProvider, zalmeLiaSdkProvider, localLoggerListenerProvider, trackRepositoryV2Provider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * The second parameter is named preferences while the field is sharedPreferencesProvider. Only
   * position links them, so it is the same SharedPreferences value in both places.
   */
  public static SCMobileAccessPresenter newInstance(Context context, SharedPreferences preferences,
      LocalizedStringsProvider localizedStringsProvider,
      DefaultBuildingUuidProvider defaultBuildingUuidProvider,
      MobileAccessRepository mobileAccessRepository,
      DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider,
      ZalmeLiaSdk zalmeLiaSdk, LocalLoggerListener localLoggerListener,
      TrackRepositoryV2 trackRepositoryV2, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // Arguments are passed in exactly the order received. A change to the presenter constructor's
    // signature must be mirrored in every parameter list of this class.
    return new SCMobileAccessPresenter(context, preferences, localizedStringsProvider, defaultBuildingUuidProvider, mobileAccessRepository, defaultModuleCustomizationsProvider, zalmeLiaSdk, localLoggerListener, trackRepositoryV2, coroutineScope, dispatchersProvider);
  }
}
