/*
 * Creates EventRsvpPresenter instances from seven Providers, one for each constructor argument.
 * get() asks each provider for a value and passes the values to newInstance, which only calls the
 * constructor, so each get() yields a new presenter. Whether the arguments themselves are shared
 * between presenters depends on what the providers return. create is a static equivalent of the
 * constructor. The QualifierMetadata lists the DefaultCoroutineScope and
 * DefaultDispatchersProvider qualifiers, which belong on the scope and dispatchers arguments.
 * DaggerEventRsvpComponent does not use this factory: it calls the presenter constructor directly.
 */
package com.brilatix.modules.eventrsvp.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.EventsRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EventRsvpPresenter_Factory implements Factory<EventRsvpPresenter> {
  // Providers are stored instead of values, so the arguments are fetched again on every get(). All
  // seven fields are final and are set once in the constructor.
  public final Provider<EventsRepository> eventsRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // In DaggerEventRsvpComponent this slot is filled from appComponent.defaultCoroutineScope().
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // In DaggerEventRsvpComponent this slot is filled from appComponent.appDispatcher().
  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  // There are no null checks here. A null provider only shows up as a NullPointerException when
  // get() calls it.
  public EventRsvpPresenter_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public EventRsvpPresenter get() {
    // Providers are called left to right in constructor order. If one throws, the later providers
    // are not called and no presenter is returned.
    return newInstance(eventsRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), userInfoRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  // Takes the same arguments as the constructor. Because every Provider has a different type
  // parameter, swapping two arguments does not compile.
  public static EventRsvpPresenter_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new EventRsvpPresenter_Factory(eventsRepositoryProvider, buildingsPublicRepositoryProvider, userInfoRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Skips the providers entirely. get() goes through here, so both paths build the presenter in
  // the same way.
  public static EventRsvpPresenter newInstance(EventsRepository eventsRepository,
      BuildingsPublicRepository buildingsPublicRepository, UserInfoRepository userInfoRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new EventRsvpPresenter(eventsRepository, buildingsPublicRepository, userInfoRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
