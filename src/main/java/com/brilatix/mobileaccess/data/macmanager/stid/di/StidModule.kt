/*
 * Wires the Stid data layer into Dagger: requests for StidRepository get StidRepositoryImpl, and
 * one StidApiService is built from the settings that StidApiServiceInfoProvider supplies.
 */
package com.brilatix.mobileaccess.data.macmanager.stid.di

import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.ixtarex.stidcontroller.di.StidApiServiceInfoProvider
import com.ixtarex.stidcontroller.repositories.StidRepositoryImpl
import com.ixtarex.stidcontroller.services.StidApiService
import com.ixtarex.stidcontroller.services.StidRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class StidModule {

    @Binds
    abstract fun bindRepository(repository: StidRepositoryImpl): StidRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(apiServiceInfoProvider: StidApiServiceInfoProvider): StidApiService {
            // The service is built with no extra JSON adapters. When the provider gives no base
            // URL, a fixed default address is used, so the factory never receives a null URL.
            return APIServiceFactory.makeApiService(
                isDebug = apiServiceInfoProvider.isDebug,
                baseUrl = apiServiceInfoProvider.baseUrl ?: "https://stidmobile-id.com:9092",
                jsonAdapters = emptyList(),
                interceptors = apiServiceInfoProvider.interceptors
            )
        }

    }
}
