/*
 * Dagger module for the organization data layer. Requests for OrganizationRepository receive the
 * single OrganizationRepositoryImpl instance. The OrganizationApiService is built once, from the
 * base URL, interceptors, debug flag and Moshi adapters that OrganizationApiServiceInfoProvider
 * supplies.
 */
package com.brilatix.livesafe.data.organizations.di

import com.brilatix.livesafe.data.organizations.repositories.OrganizationRepositoryImpl
import com.brilatix.livesafe.data.organizations.services.OrganizationApiService
import com.brilatix.livesafe.services.OrganizationRepository
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class OrganizationModule {
    @Binds
    @Singleton
    abstract fun bindRepository(repository: OrganizationRepositoryImpl): OrganizationRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(apiServiceInfoProvider: OrganizationApiServiceInfoProvider): OrganizationApiService {
            // Copies the provider's interceptors into a new list so the logging interceptor can be
            // appended after them.
            val interceptors = listOf(*apiServiceInfoProvider.interceptors.toTypedArray())
            return APIServiceFactory.createService(
                apiServiceInfoProvider.baseUrl,
                APIServiceFactory.makeOkHttpClient(
                    listOf(
                        *interceptors.toTypedArray(),
                        APIServiceFactory.makeLoggingInterceptor(apiServiceInfoProvider.isDebug)
                    )
                ),
                OrganizationApiService::class.java,
                apiServiceInfoProvider.moshiAdapters
            )
        }
    }
}
