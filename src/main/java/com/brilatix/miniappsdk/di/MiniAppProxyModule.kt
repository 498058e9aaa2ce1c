/*
 * Dagger module for the proxy layer. It builds one singleton MiniAppProxyService from a named
 * ProxyApiServiceInfoProvider and binds the manager and repository interfaces to their
 * implementations as singletons.
 */
package com.brilatix.miniappsdk.di

import android.content.Context
import com.brilatix.miniappsdk.MiniAppProxyManager
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.MiniAppProxyManagerImpl
import com.brilatix.miniappsdk.data.api.interceptors.ResponseStatusHeaderInterceptor
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository
import com.brilatix.miniappsdk.repository.MiniAppProxyRepositoryImpl
import com.brilatix.miniappsdk.services.MiniAppProxyService
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class MiniAppProxyModule {
    companion object {
        const val PROXY_API_INFO_PROVIDER_DI_NAME = "ProxyApiServiceProvider"

        /**
         * Needs a ProxyApiServiceInfoProvider bound under the PROXY_API_INFO_PROVIDER_DI_NAME
         * qualifier, or Dagger reports a missing binding at compile time.
         */
        @Provides
        @Singleton
        fun provideApiService(
            context: Context,
            @Named(PROXY_API_INFO_PROVIDER_DI_NAME)
            apiServiceInfoProvider: ProxyApiServiceInfoProvider
        ): MiniAppProxyService {
            return APIServiceFactory.makeProxyApiService(
                debug = apiServiceInfoProvider.isDebug,
                baseUrl = apiServiceInfoProvider.baseUrl,
                interceptors = listOf(
                    ResponseStatusHeaderInterceptor(),
                    *apiServiceInfoProvider.interceptors.toTypedArray()
                ),
                moshiAdapters = apiServiceInfoProvider.moshiAdapters
            )
        }
    }


    /**
     * Binds methods only alias the interface to its implementation, so Dagger must be able to
     * construct MiniAppProxyManagerImpl itself.
     */
    @Binds
    @Singleton
    abstract fun bindProxyManager(proxyManager: MiniAppProxyManagerImpl): MiniAppProxyManager

    @Binds
    @Singleton
    abstract fun bindRepository(repository: MiniAppProxyRepositoryImpl): MiniAppProxyRepository
}
