/*
 * Dagger module for the verification feature. It binds VerifyRepositoryImpl as the singleton
 * VerifyRepository and builds the VerifyApiService that this implementation calls. The service
 * gets its own OkHttp client. Application interceptors run in list order, so Chucker and the
 * logging interceptor see each request only after the four app interceptors have handled it.
 */
package com.brilatix.app.data.verify.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.verify.repositories.VerifyRepositoryImpl
import com.brilatix.app.data.verify.services.VerifyApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.VerifyRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class VerifyModule {

    @Binds
    @Singleton
    abstract fun bindRepository(repository: VerifyRepositoryImpl): VerifyRepository

    companion object {
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): VerifyApiService {
            // Base URL given to Retrofit; relative paths such as the api/user-verification
            // endpoints resolve against it.
            val baseUrl = "https://www.service.example"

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

            // No extra adapters are passed, so responses use only the factory's default
            // conversion.
            return APIServiceFactory.makeAPIService(
                baseUrl = baseUrl,
                clazz = VerifyApiService::class.java,
                okHttpClient = okhttpClient
            )
        }
    }
}
