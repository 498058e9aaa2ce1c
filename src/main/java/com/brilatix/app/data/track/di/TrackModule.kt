/*
 * Dagger module for tracking that binds TrackRepositoryImpl as the TrackRepository implementation
 * and builds one TrackApiService through APIServiceFactory. The service gets a fixed base host and
 * six Dagger-injected interceptors, passed as a list in a fixed order, so adding or reordering
 * interceptors means editing that list.
 */
package com.brilatix.app.data.track.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl
import com.brilatix.app.data.track.services.TrackApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.core.interceptors.NetworkConnectionInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.TrackRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class TrackModule {
    /**
     * The singleton scope makes every consumer of TrackRepository within the component share one
     * TrackRepositoryImpl instance.
     */
    @Singleton
    @Binds
    abstract fun bindRepository(repository: TrackRepositoryImpl): TrackRepository

    companion object {
        /**
         * Runs once per component because of the singleton scope. The factory receives the fixed
         * host string, and the BaseUrlInterceptor is first in the list handed over with it.
         */
        @Singleton
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            networkConnectionInterceptor: NetworkConnectionInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): TrackApiService =
            APIServiceFactory.makeAPIService(
                "https://www.workplace.example",
                listOf(
                    baseUrlInterceptor,
                    authHeaderInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    networkConnectionInterceptor,
                    chuckerInterceptor
                )
            )
    }
}
