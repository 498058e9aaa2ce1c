/*
 * Builds UpdateBlockerRepositoryImpl from the UpdateBlockerApiService alone: get() resolves the
 * service provider and newInstance calls the repository constructor. The empty scope annotation
 * records no scope, so each get() returns a new repository around whatever service the provider
 * yields.
 */
package com.brilatix.app.data.updateblocker.repositories;

import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateBlockerRepositoryImpl_Factory implements Factory<UpdateBlockerRepositoryImpl> {
  public final Provider<UpdateBlockerApiService> updateBlockerApiServiceProvider;

  public UpdateBlockerRepositoryImpl_Factory(
      Provider<UpdateBlockerApiService> updateBlockerApiServiceProvider) {
    this.updateBlockerApiServiceProvider = updateBlockerApiServiceProvider;
  }

  @Override
  public UpdateBlockerRepositoryImpl get() {
    return newInstance(updateBlockerApiServiceProvider.get());
  }

  public static UpdateBlockerRepositoryImpl_Factory create(
      Provider<UpdateBlockerApiService> updateBlockerApiServiceProvider) {
    return new UpdateBlockerRepositoryImpl_Factory(updateBlockerApiServiceProvider);
  }

  public static UpdateBlockerRepositoryImpl newInstance(
      UpdateBlockerApiService updateBlockerApiService) {
    // Takes a service that is already built and constructs the repository without involving any
    // provider.
    return new UpdateBlockerRepositoryImpl(updateBlockerApiService);
  }
}
