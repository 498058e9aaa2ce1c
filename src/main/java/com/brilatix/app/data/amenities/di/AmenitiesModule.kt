/*
 * Wires the amenities data layer into Dagger as singletons. It binds AmenitiesRepositoryImpl as
 * the AmenitiesRepository and builds AmenitiesApiService through APIServiceFactory with a fixed
 * server URL and a list of interceptors. It also supplies the AmenityDao from the shared
 * AmenitiesDatabase instance, so the repository can reach both the network and local storage.
 */
package com.brilatix.app.data.amenities.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.amenities.database.AmenitiesDatabase
import com.brilatix.app.data.amenities.database.dao.AmenityDao
import com.brilatix.app.data.amenities.repositories.AmenitiesRepositoryImpl
import com.brilatix.app.data.amenities.services.AmenitiesApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.AmenitiesRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class AmenitiesModule {

    /**
     * Callers that ask for AmenitiesRepository receive the one scoped AmenitiesRepositoryImpl, and
     * Dagger generates no method body for this binding.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(
        repository: AmenitiesRepositoryImpl
    ): AmenitiesRepository

    companion object {
        /**
         * This URL is the base passed to APIServiceFactory for every amenities request.
         */
        private const val serverUrl = "https://www.app.example"

        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): AmenitiesApiService {
            // The list order is what the factory receives, and it differs from the parameter
            // order: language comes before the universal header, and Chucker is last.
            val interceptors = listOf(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )

            return APIServiceFactory.create(
                baseURL = serverUrl,
                interceptors = interceptors
            )
        }

        /**
         * The DAO comes from the same singleton database, so every consumer shares one connection
         * source.
         */
        @Provides
        @Singleton
        fun provideDao(dataBase: AmenitiesDatabase): AmenityDao = dataBase.amenityDao()

        @Provides
        @Singleton
        fun provideDataBase(context: Context): AmenitiesDatabase =
            AmenitiesDatabase.getInstance(context)
    }
}
