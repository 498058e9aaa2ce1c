/*
 * Supplies an OrganizationApiService to Dagger's object graph. Each get() pulls an
 * OrganizationApiServiceInfoProvider from the injected Provider and passes it through the static
 * provideApiService, which delegates to OrganizationModule.Companion. The static create and
 * provideApiService let callers build the factory, or run the provision directly, without going
 * through an instance.
 */
package com.brilatix.livesafe.data.organizations.di;

import com.brilatix.livesafe.data.organizations.services.OrganizationApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrganizationModule_Companion_ProvideApiServiceFactory implements Factory<OrganizationApiService> {
  // Queried on every get() rather than once at construction, so each request resolves the info
  // provider afresh.
  public final Provider<OrganizationApiServiceInfoProvider> infoProvider;

  public OrganizationModule_Companion_ProvideApiServiceFactory(
      Provider<OrganizationApiServiceInfoProvider> infoProvider) {
    this.infoProvider = infoProvider;
  }

  @Override
  public OrganizationApiService get() {
    return provideApiService(infoProvider.get());
  }

  public static OrganizationModule_Companion_ProvideApiServiceFactory create(
      Provider<OrganizationApiServiceInfoProvider> infoProvider) {
    return new OrganizationModule_Companion_ProvideApiServiceFactory(infoProvider);
  }

  public static OrganizationApiService provideApiService(
      OrganizationApiServiceInfoProvider infoProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service never reaches code that injects it.
    return Preconditions.checkNotNullFromProvides(OrganizationModule.Companion.provideApiService(infoProvider));
  }
}
