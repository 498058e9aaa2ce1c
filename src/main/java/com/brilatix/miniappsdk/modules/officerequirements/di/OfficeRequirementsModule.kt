/*
 * Wires the office requirements feature into Dagger. Both interfaces are bound to their
 * implementations as singletons. The API service is built from a provider injected under a fixed
 * name, which supplies the base URL, JSON adapters, debug flag and extra interceptors.
 */
package com.brilatix.miniappsdk.modules.officerequirements.di

import android.content.Context
import com.brilatix.miniappsdk.OfficeRequirementsProxyManager
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.OfficeRequirementsProxyManagerImpl
import com.brilatix.miniappsdk.data.repositories.OfficeRequestsRepositoryImpl
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.miniappsdk.services.OfficeProxyApiService
import com.brilatix.miniappsdk.services.OfficeRequestsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class OfficeRequirementsModule {
    /**
     * Every request for OfficeRequirementsProxyManager receives
     * OfficeRequirementsProxyManagerImpl, and the component reuses one instance.
     */
    @Binds
    @Singleton
    abstract fun bindOfficeRequirementsProxyManager(repository: OfficeRequirementsProxyManagerImpl): OfficeRequirementsProxyManager

    @Binds
    @Singleton
    abstract fun bindRepository(repository: OfficeRequestsRepositoryImpl): OfficeRequestsRepository

    companion object {
        /**
         * The ProxyApiServiceInfoProvider binding must carry exactly this name, or Dagger cannot
         * resolve provideApiService at compile time.
         */
        const val OFFICE_CAPACITY_API_INFO_PROVIDER_DI_NAME = "OfficeRequirementsApiServiceProvider"

        /**
         * This is built once per component. Changing the endpoint, adapters or interceptors means
         * changing the named provider, not this method.
         */
        @Singleton
        @Provides
        fun provideApiService(
            context: Context,
            @Named(OFFICE_CAPACITY_API_INFO_PROVIDER_DI_NAME) apiServiceInfoProvider: ProxyApiServiceInfoProvider
        ): OfficeProxyApiService =
            APIServiceFactory.get(
                baseUrl = apiServiceInfoProvider.baseUrl,
                moshiAdapters = apiServiceInfoProvider.moshiAdapters,
                httpClient = APIServiceFactory.makeLoggingInterceptor(apiServiceInfoProvider.isDebug)
                    .let {
                        // Logging interceptor first, then the provider's own interceptors
                        APIServiceFactory.makeOkHttpClient(
                            listOf(it, *apiServiceInfoProvider.interceptors.toTypedArray())
                        )
                    },
                clazz = OfficeProxyApiService::class.java
            )
    }
}
