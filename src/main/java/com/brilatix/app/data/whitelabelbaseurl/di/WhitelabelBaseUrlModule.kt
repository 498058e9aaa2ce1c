/*
 * Supplies Dagger bindings for the whitelabel base URL feature. The repository interface is bound
 * to its implementation, and the API service is built once per singleton scope. The service sits
 * on an OkHttp client from APIServiceFactory with a Retrofit builder fixed to a constant base URL.
 */
package com.brilatix.app.data.whitelabelbaseurl.di

import android.support.v4.media.h_2
import androidx.concurrent.futures.c_2
import com.brilatix.app.data.whitelabelbaseurl.repositories.WhitelabelBaseUrlRepositoryImpl
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.WhitelabelBaseUrlRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import helpers.RetrofitBuilders

@Module
abstract class WhitelabelBaseUrlModule {

    @Singleton
    @Binds
    abstract fun bindRepository(repository: WhitelabelBaseUrlRepositoryImpl): WhitelabelBaseUrlRepository

    companion object {

        @Provides
        @Singleton
        fun provideApiService(): WhitelabelBaseUrlApiService {
            val factory = APIServiceFactory
            val serviceParams = emptyList<Any>()
            // Empty, so the client's interceptor list holds only the logging interceptor.
            val interceptors = emptyList<Interceptor>()
            val loggingInterceptor = factory.makeLoggingInterceptor(false)
            // Extra interceptors first, logging interceptor last
            val httpClient = factory.makeOkHttpClient(
                listOf(*interceptors.toTypedArray(), loggingInterceptor)
            )
            val baseUrl = "https://config.cdn.example/"
            // The result is cast to the service interface, and a different runtime type would
            // throw ClassCastException.
            return c_2.createService(
                factory,
                serviceParams,
                h_2.configureBuilder(RetrofitBuilders.withBaseUrl(baseUrl, httpClient)),
                WhitelabelBaseUrlApiService::class.java
            ) as WhitelabelBaseUrlApiService
        }
    }
}
