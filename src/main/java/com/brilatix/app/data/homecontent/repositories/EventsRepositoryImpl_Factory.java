/*
 * Builds EventsRepositoryImpl objects for dependency injection from two providers: one for the
 * home-screen content API service and one for the events DAO. The constructor and create only
 * store the providers, and nothing is resolved until get(). get() pulls one instance from each
 * provider and hands both to newInstance. The factory keeps no instance of its own, so every get()
 * call yields a new repository.
 */
package com.brilatix.app.data.homecontent.repositories;

import com.brilatix.app.data.homecontent.database.dao.EventsDao;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsRepositoryImpl_Factory implements Factory<EventsRepositoryImpl> {
  public final Provider<HomeScreenContentApiService> apiServiceProvider;

  public final Provider<EventsDao> eventsDaoProvider;

  public EventsRepositoryImpl_Factory(Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<EventsDao> eventsDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.eventsDaoProvider = eventsDaoProvider;
  }

  @Override
  public EventsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API service provider is asked before the DAO
    // provider. If the first provider throws, the second is never called.
    return newInstance(apiServiceProvider.get(), eventsDaoProvider.get());
  }

  public static EventsRepositoryImpl_Factory create(
      Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<EventsDao> eventsDaoProvider) {
    return new EventsRepositoryImpl_Factory(apiServiceProvider, eventsDaoProvider);
  }

  public static EventsRepositoryImpl newInstance(HomeScreenContentApiService apiService,
      EventsDao eventsDao) {
    return new EventsRepositoryImpl(apiService, eventsDao);
  }
}
