/*
 * Dagger module that binds ShuttleRepositoryImpl as the one ShuttleRepository instance and builds
 * one Retrofit ShuttleApiService. The service's HTTP client comes from APIServiceFactory, built
 * from the injected interceptors in a fixed order with a logging interceptor added after them.
 * Responses are parsed by a converter factory that also comes from APIServiceFactory.
 */
package com.brilatix.app.data.shuttle.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.shuttle.repositories.ShuttleRepositoryImpl
import com.brilatix.app.data.shuttle.services.ShuttleApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.ShuttleRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import retrofit2.Retrofit

@Module
abstract class ShuttleModule {

    @Singleton
    @Binds
    abstract fun bindRepository(repository: ShuttleRepositoryImpl): ShuttleRepository

    companion object {
        @Singleton
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): ShuttleApiService {
            // This is the order handed to makeOkHttpClient, with the base URL interceptor first
            // and Chucker last. If the factory adds them in list order, Chucker sees the request
            // after the other four have changed it.
            val interceptors: List<Interceptor> =
                listOf(baseUrlInterceptor, authHeaderInterceptor, languageParameterInterceptor, universalHeaderInterceptor, chuckerInterceptor)
            val loggingInterceptor = APIServiceFactory.makeLoggingInterceptor(false)
            // The spread copies the five interceptors into a new list and appends the logging
            // interceptor, so it comes after Chucker.
            val okHttpClient = APIServiceFactory.makeOkHttpClient(listOf(*interceptors.toTypedArray(), loggingInterceptor))

            return Retrofit.Builder()
                .baseUrl("https://www.shuttle-service.example")
                .client(okHttpClient)
                .addConverterFactory(APIServiceFactory.makeConverterFactory(emptyList()))
                .build()
                .create(ShuttleApiService::class.java)
        }
    }
}
