/*
 * Supplies MainMenuPresenter instances to Dagger from nine stored providers, covering the router,
 * repository, listeners, strings, building, SharedPreferences, coroutine scope and dispatchers.
 * Each get() call reads every provider once and forwards the nine values to newInstance, which
 * calls the presenter's constructor. No instance is cached, so repeated get() calls build separate
 * presenters. Whether they share dependencies depends on how each provider is bound.
 */
package com.brilatix.orderahead.modules.mainmenu.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.di.TrackEventListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.mainmenu.contract.MainMenuContract;
import com.brilatix.orderahead.services.OrderAheadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class MainMenuPresenter_Factory implements Factory<MainMenuPresenter> {
  public final Provider<MainMenuContract.Router> routerProvider;

  public final Provider<OrderAheadRepository> repositoryProvider;

  public final Provider<EmbraceEventsListener> embraceEventsListenerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<DefaultBuildingProvider> buildingProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<TrackEventListener> trackEventListenerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Only stores the providers; none is invoked here, and a null provider goes unnoticed until
   * get() dereferences it.
   */
  public MainMenuPresenter_Factory(Provider<MainMenuContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<DefaultBuildingProvider> buildingProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TrackEventListener> trackEventListenerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.embraceEventsListenerProvider = embraceEventsListenerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.buildingProvider = buildingProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackEventListenerProvider = trackEventListenerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MainMenuPresenter get() {
    // Providers are called in argument order, from router through dispatchers. An exception from
    // one stops the call, so, for example, a failing preferencesProvider means
    // trackEventListenerProvider, coroutineScopeProvider and dispatchersProvider are never asked.
    return newInstance(routerProvider.get(), repositoryProvider.get(), embraceEventsListenerProvider.get(), localizedStringsProvider.get(), buildingProvider.get(), preferencesProvider.get(), trackEventListenerProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the nine providers in the same order.
   */
  public static MainMenuPresenter_Factory create(
      Provider<MainMenuContract.Router> routerProvider,
      Provider<OrderAheadRepository> repositoryProvider,
      Provider<EmbraceEventsListener> embraceEventsListenerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<DefaultBuildingProvider> buildingProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TrackEventListener> trackEventListenerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MainMenuPresenter_Factory(routerProvider, repositoryProvider, embraceEventsListenerProvider, localizedStringsProvider, buildingProvider, preferencesProvider, trackEventListenerProvider, coroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Skips the providers and forwards the values by position to MainMenuPresenter's constructor,
   * whose order this must match. The repository comes second here, before the events listener,
   * while InPersonPresenter_Factory takes the events listener first, so copying argument lists
   * between these factories needs care.
   */
  public static MainMenuPresenter newInstance(MainMenuContract.Router router,
      OrderAheadRepository repository, EmbraceEventsListener embraceEventsListener,
      LocalizedStringsProvider localizedStringsProvider, DefaultBuildingProvider buildingProvider,
      SharedPreferences preferences, TrackEventListener trackEventListener,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new MainMenuPresenter(router, repository, embraceEventsListener, localizedStringsProvider, buildingProvider, preferences, trackEventListener, coroutineScope, dispatchersProvider);
  }
}
