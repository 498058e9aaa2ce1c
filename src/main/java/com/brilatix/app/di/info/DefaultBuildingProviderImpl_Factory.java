/*
 * Creates DefaultBuildingProviderImpl objects around a BuildingsPublicRepository. create() stores
 * the repository provider and get() resolves it and delegates to newInstance. newInstance calls
 * the constructor, so a caller that holds a repository can build one without a provider.
 */
package com.brilatix.app.di.info;

import com.brilatix.services.BuildingsPublicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultBuildingProviderImpl_Factory implements Factory<DefaultBuildingProviderImpl> {
  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public DefaultBuildingProviderImpl_Factory(
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider) {
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
  }

  @Override
  public DefaultBuildingProviderImpl get() {
    // The repository is fetched again on each call, so whether successive instances share one
    // repository depends on that binding's scope, not on this factory.
    return newInstance(buildingsPublicRepositoryProvider.get());
  }

  public static DefaultBuildingProviderImpl_Factory create(
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider) {
    return new DefaultBuildingProviderImpl_Factory(buildingsPublicRepositoryProvider);
  }

  public static DefaultBuildingProviderImpl newInstance(
      BuildingsPublicRepository buildingsPublicRepository) {
    return new DefaultBuildingProviderImpl(buildingsPublicRepository);
  }
}
