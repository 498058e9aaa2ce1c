/*
 * Dagger module for the web-identity feature. It binds WebIdentityRepositoryImpl as the singleton
 * WebIdentityRepository and provides its Retrofit service. The service is built the same way as in
 * VerifyModule, with the same interceptor chain in the same order. It differs in two ways: the
 * service is scoped as a singleton, and its conversion also registers ResponseStatusMoshiAdapter.
 */
package com.brilatix.app.data.webidentity.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.shared.entities.ResponseStatusMoshiAdapter
import com.brilatix.app.data.webidentity.repositories.WebIdentityRepositoryImpl
import com.brilatix.app.data.webidentity.services.WebIdentityApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.WebIdentityRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class WebIdentityModule {

    @Singleton
    @Binds
    abstract fun bindRepository(repository: WebIdentityRepositoryImpl): WebIdentityRepository

    companion object {
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): WebIdentityApiService {
            val baseUrl = "https://www.service.example"

            // Interceptors run in this order: the four app interceptors change the request before
            // Chucker and the logging interceptor record it.
            val okhttpClient = APIServiceFactory.makeOkHttpClient(
                listOf(
                    baseUrlInterceptor,
                    authHeaderInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor,
                    APIServiceFactory.makeLoggingInterceptor(isDebug = false)
                )
            )

            // Handed to the factory on top of the adapters it already installs, so this service's
            // responses can be decoded with ResponseStatusMoshiAdapter.
            val extraAdapters = listOf(ResponseStatusMoshiAdapter())

            return APIServiceFactory.makeAPIService(
                baseUrl = baseUrl,
                clazz = WebIdentityApiService::class.java,
                okHttpClient = okhttpClient,
                extraAdapters = extraAdapters
            )
        }
    }
}
