/*
 * Produces DefaultBuildingUuidProviderImpl objects whose only dependency is a
 * BuildingsPublicRepository, following the same path as the single-dependency factories beside it:
 * create() keeps the provider, get() resolves it, and newInstance runs the constructor.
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
public final class DefaultBuildingUuidProviderImpl_Factory implements Factory<DefaultBuildingUuidProviderImpl> {
  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public DefaultBuildingUuidProviderImpl_Factory(
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider) {
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
  }

  @Override
  public DefaultBuildingUuidProviderImpl get() {
    // A new instance is built on every call, and the factory holds only its final provider field,
    // which nothing writes after construction.
    return newInstance(buildingsPublicRepositoryProvider.get());
  }

  public static DefaultBuildingUuidProviderImpl_Factory create(
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider) {
    return new DefaultBuildingUuidProviderImpl_Factory(buildingsPublicRepositoryProvider);
  }

  public static DefaultBuildingUuidProviderImpl newInstance(
      BuildingsPublicRepository buildingsPublicRepository) {
    return new DefaultBuildingUuidProviderImpl(buildingsPublicRepository);
  }
}
