/*
 * Wires this feature's data layer into Dagger. The repository interface is bound to its
 * implementation. The API service is built on an OkHttp client that carries a fixed chain of
 * interceptors: provideApiService collects the auth, base-URL, language, universal-header and
 * Chucker interceptors, appends a logging interceptor, and hands the client and a base URL to
 * APIServiceFactory.
 */
package com.brilatix.app.data.garvarel.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.garvarel.repositories.GarvaRelRepositoryImpl
import com.brilatix.app.data.garvarel.services.GarvaRelApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.GarvaRelRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class GarvaRelModule {

    /**
     * Singleton scope means every request for GarvaRelRepository within the component receives the
     * same GarvaRelRepositoryImpl instance.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: GarvaRelRepositoryImpl): GarvaRelRepository

    companion object {

        /**
         * This provider is unscoped, so Dagger calls it for each injection, and each call builds a
         * new client and a new service.
         */
        @Provides
        fun provideApiService(
            authHeaderInterceptor: AuthHeaderInterceptor,
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): GarvaRelApiService {
            // The list order is the order in which the interceptors are handed to the client
            // factory, with Chucker last among them.
            val interceptors =
                listOf<Interceptor>(
                    authHeaderInterceptor,
                    baseUrlInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor
                )

            // The logging interceptor is appended after the request interceptors.
            val loggingInterceptor = APIServiceFactory.makeLoggingInterceptor(false)
            val client =
                APIServiceFactory.makeOkHttpClient(
                    listOf(*interceptors.toTypedArray(), loggingInterceptor)
                )

            return APIServiceFactory.makeApiService(
                emptyList(),
                "https://www.workplace.example",
                client
            )
        }
    }
}
