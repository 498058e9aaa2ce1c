/*
 * Creates ContentRsvpPresenter instances from five Providers: events repository, localized
 * strings, track repository, a coroutine scope and a dispatchers provider. get resolves every
 * Provider in constructor order and passes the values to newInstance, which calls the constructor.
 * Nothing is cached, so each get returns a new presenter. The qualifier metadata records that the
 * scope and dispatchers bindings are the qualified default ones.
 */
package com.brilatix.modules.contentrsvp.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.services.EventsRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the two qualifiers on the presenter's dependencies. The scope and dispatchers therefore
 * come from those qualified bindings, not from an unqualified CoroutineScope or
 * DispatchersProvider.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class ContentRsvpPresenter_Factory implements Factory<ContentRsvpPresenter> {
  public final Provider<EventsRepository> eventsRepositoryProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  // This factory only reads the scope and passes it on; the binding that supplies it decides its
  // lifetime.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ContentRsvpPresenter_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ContentRsvpPresenter get() {
    // Each Provider is read once per call, left to right. If any of them throws, the constructor
    // never runs.
    return newInstance(eventsRepositoryProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static ContentRsvpPresenter_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ContentRsvpPresenter_Factory(eventsRepositoryProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // All five parameter types differ, so swapping two arguments fails to compile. Callers that
  // already hold the values can build a presenter here without Providers.
  public static ContentRsvpPresenter newInstance(EventsRepository eventsRepository,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new ContentRsvpPresenter(eventsRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
