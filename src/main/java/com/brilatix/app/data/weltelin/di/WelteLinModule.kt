/*
 * Dagger module that wires the WelteLin data layer. It binds the repository interface to its
 * implementation and provides a singleton Retrofit service built through APIServiceFactory. The
 * provider collects the injected interceptors and appends a logging interceptor. It then builds
 * one OkHttp client from that list and creates the service against a fixed base URL.
 */
package com.brilatix.app.data.weltelin.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.weltelin.repositories.WelteLinRepositoryImpl
import com.brilatix.app.data.weltelin.services.WelteLinApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.WelteLinRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor

@Module
abstract class WelteLinModule {

    /**
     * Singleton scope means all WelteLinRepository injections share one
     * WelteLinRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: WelteLinRepositoryImpl): WelteLinRepository

    companion object {

        /**
         * Singleton scope means this client and service are built once and shared by every
         * injection of WelteLinApiService.
         */
        @Singleton
        @Provides
        fun provideApiService(
            authHeaderInterceptor: AuthHeaderInterceptor,
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): WelteLinApiService {
            // The interceptors reach the client factory in this list order, with the language
            // interceptor placed before the universal header one.
            val interceptors = listOf<Interceptor>(
                authHeaderInterceptor,
                baseUrlInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            val loggingInterceptor = APIServiceFactory.makeLoggingInterceptor(false)
            // The logging interceptor is spread after all the injected ones, so it is always last
            // in the list given to the client.
            val okHttpClient = APIServiceFactory.makeOkHttpClient(
                listOf(*interceptors.toTypedArray(), loggingInterceptor)
            )
            return APIServiceFactory.makeServiceApi(
                "https://forum.api.example/",
                okHttpClient,
                emptyList(),
                WelteLinApiService::class.java
            )
        }
    }

}
