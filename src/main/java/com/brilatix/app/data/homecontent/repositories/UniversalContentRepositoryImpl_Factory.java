/*
 * Builds UniversalContentRepositoryImpl objects for dependency injection. It combines the
 * home-screen content API service with a universal-content DAO and a sanitized-tag DAO from the
 * rich-text data package. The three providers are held as-is and read only when get() runs, and
 * get() then delegates to newInstance, which calls the repository constructor directly. With no
 * recorded scope and no caching here, each call creates a separate repository.
 */
package com.brilatix.app.data.homecontent.repositories;

import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UniversalContentRepositoryImpl_Factory implements Factory<UniversalContentRepositoryImpl> {
  public final Provider<HomeScreenContentApiService> apiServiceProvider;

  public final Provider<UniversalContentDao> universalContentDaoProvider;

  public final Provider<SanitizedTagDao> sanitizedTagDaoProvider;

  public UniversalContentRepositoryImpl_Factory(Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<UniversalContentDao> universalContentDaoProvider,
      Provider<SanitizedTagDao> sanitizedTagDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.universalContentDaoProvider = universalContentDaoProvider;
    this.sanitizedTagDaoProvider = sanitizedTagDaoProvider;
  }

  @Override
  public UniversalContentRepositoryImpl get() {
    // If a provider fails here, the call stops before the repository exists, and the providers
    // after it in the argument list are not queried.
    return newInstance(apiServiceProvider.get(), universalContentDaoProvider.get(), sanitizedTagDaoProvider.get());
  }

  public static UniversalContentRepositoryImpl_Factory create(
      Provider<HomeScreenContentApiService> apiServiceProvider,
      Provider<UniversalContentDao> universalContentDaoProvider,
      Provider<SanitizedTagDao> sanitizedTagDaoProvider) {
    return new UniversalContentRepositoryImpl_Factory(apiServiceProvider, universalContentDaoProvider, sanitizedTagDaoProvider);
  }

  /**
   * Static path for callers that already hold the API service and both DAOs. The sanitized-tag DAO
   * comes last, matching the constructor.
   */
  public static UniversalContentRepositoryImpl newInstance(HomeScreenContentApiService apiService,
      UniversalContentDao universalContentDao, SanitizedTagDao sanitizedTagDao) {
    return new UniversalContentRepositoryImpl(apiService, universalContentDao, sanitizedTagDao);
  }
}
