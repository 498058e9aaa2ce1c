/*
 * Wires the mobile access data layer into Dagger. The repository and card cache interfaces are
 * bound to their concrete classes, and one MobileAccessApiService is built from the provider's
 * debug flag, base URL, Moshi adapters and interceptors.
 */
package com.brilatix.mobileaccess.data.mobileaccess.di

import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl
import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.norvevik.openpathcontroller.OPItemsCache
import com.norvevik.openpathcontroller.OpenpathCardsCache
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class MobileAccessModule {

    @Binds
    abstract fun bindRepository(repository: MobileAccessRepositoryImpl): MobileAccessRepository

    /**
     * Any request for OPItemsCache gets an OpenpathCardsCache, so callers can depend on the
     * interface alone.
     */
    @Binds
    abstract fun bindOpenpathCardsCache(cardsCache: OpenpathCardsCache): OPItemsCache

    companion object {
        @Provides
        @Singleton
        fun provideApiService(apiServiceInfoProvider: MobileAccessApiServiceInfoProvider): MobileAccessApiService {
            // Here the base URL is passed through with no fallback, and the provider's own Moshi
            // adapters are registered, unlike the Stid module's empty list.
            return APIServiceFactory.makeApiService(
                isDebug = apiServiceInfoProvider.isDebug,
                baseUrl = apiServiceInfoProvider.baseUrl,
                jsonAdapters = apiServiceInfoProvider.moshiAdapters,
                interceptors = apiServiceInfoProvider.interceptors
            )
        }

    }
}
