/*
 * Turns fourteen dependency providers into MobileAccessParentPresenter instances for Dagger. Among
 * them are MACManager, HidManager, OpenpathManager and StidManager, alongside location, logging,
 * tracking and coroutine dependencies. The constructor and create() store the providers without
 * resolving them; get() reads each one in turn and passes the results to newInstance(), the only
 * caller of the presenter constructor. The same fourteen-slot order runs through the fields, the
 * constructor, create(), get() and newInstance(), so a new dependency has to be added at the same
 * position in all five.
 */
package com.brilatix.mobileaccess.modules.parent.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.ContactUsFlowListener;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager;
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager;
import com.brilatix.mobileaccess.data.macmanager.manager.OpenpathManager;
import com.brilatix.mobileaccess.data.macmanager.manager.StidManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no state beyond the fourteen final provider fields, so one factory can serve any number of
 * get() calls.
 */
@DaggerGenerated
public final class MobileAccessParentPresenter_Factory implements Factory<MobileAccessParentPresenter> {
  /**
   * Kept separate from the HidManager, OpenpathManager and StidManager providers; the presenter
   * receives all four as distinct arguments.
   */
  public final Provider<MACManager> macManagerProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider;

  public final Provider<ContactUsFlowListener> contactUsFlowListenerProvider;

  /**
   * LocationManager comes in through its own provider; this factory does not derive it from the
   * Context.
   */
  public final Provider<LocationManager> locationManagerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  /**
   * Context sits eighth here, after the logger, whereas in the Dallanex presenter factories it
   * comes first.
   */
  public final Provider<Context> contextProvider;

  public final Provider<HidManager> hidManagerProvider;

  public final Provider<OpenpathManager> openpathManagerProvider;

  public final Provider<StidManager> stidManagerProvider;

  public final Provider<TrackRepositoryV2> trackRepositoryV2Provider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Each field is assigned once from these parameters with no null checks. A null provider only
   * fails, with a NullPointerException, when get() calls it.
   */
  public MobileAccessParentPresenter_Factory(Provider<MACManager> macManagerProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<ContactUsFlowListener> contactUsFlowListenerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider, Provider<Context> contextProvider,
      Provider<HidManager> hidManagerProvider, Provider<OpenpathManager> openpathManagerProvider,
      Provider<StidManager> stidManagerProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.macManagerProvider = macManagerProvider;
    this.defaultBuildingUuidProvider = defaultBuildingUuidProvider;
    this.contactUsFlowListenerProvider = contactUsFlowListenerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.contextProvider = contextProvider;
    this.hidManagerProvider = hidManagerProvider;
    this.openpathManagerProvider = openpathManagerProvider;
    this.stidManagerProvider = stidManagerProvider;
    this.trackRepositoryV2Provider = trackRepositoryV2Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Providers are called left to right. If, say, the fourth one, locationManagerProvider, throws,
   * the remaining ten are never called and no presenter is returned.
   */
  @Override
  public MobileAccessParentPresenter get() {
    // The fourteen values have different declared types. Swapping two of them therefore fails to
    // compile, unless one type is assignable to the other.
    return newInstance(macManagerProvider.get(), defaultBuildingUuidProvider.get(), contactUsFlowListenerProvider.get(), locationManagerProvider.get(), localizedStringsProvider.get(), sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), contextProvider.get(), hidManagerProvider.get(), openpathManagerProvider.get(), stidManagerProvider.get(), trackRepositoryV2Provider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same fourteen providers in the same order.
   */
  public static MobileAccessParentPresenter_Factory create(
      Provider<MACManager> macManagerProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<ContactUsFlowListener> contactUsFlowListenerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider, Provider<Context> contextProvider,
      Provider<HidManager> hidManagerProvider, Provider<OpenpathManager> openpathManagerProvider,
      Provider<StidManager> stidManagerProvider,
      Provider<TrackRepositoryV2> trackRepositoryV2Provider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MobileAccessParentPresenter_Factory(macManagerProvider, defaultBuildingUuidProvider, contactUsFlowListenerProvider, locationManagerProvider, localizedStringsProvider, sharedPreferencesProvider, localLoggerListenerProvider, contextProvider, hidManagerProvider, openpathManagerProvider, stidManagerProvider, trackRepositoryV2Provider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Takes already-resolved objects and no providers, so the presenter can be built without Dagger
   * by passing the fourteen values in this order.
   */
  public static MobileAccessParentPresenter newInstance(MACManager macManager,
      DefaultBuildingUuidProvider defaultBuildingUuidProvider,
      ContactUsFlowListener contactUsFlowListener, LocationManager locationManager,
      LocalizedStringsProvider localizedStringsProvider, SharedPreferences sharedPreferences,
      LocalLoggerListener localLoggerListener, Context context, HidManager hidManager,
      OpenpathManager openpathManager, StidManager stidManager,
      TrackRepositoryV2 trackRepositoryV2, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // Forwards every argument unchanged and adds no checks or defaults.
    return new MobileAccessParentPresenter(macManager, defaultBuildingUuidProvider, contactUsFlowListener, locationManager, localizedStringsProvider, sharedPreferences, localLoggerListener, context, hidManager, openpathManager, stidManager, trackRepositoryV2, coroutineScope, dispatchersProvider);
  }
}
