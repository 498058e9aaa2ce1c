/*
 * Wires the farms data layer into Dagger. The repository interface resolves to
 * FarmsRepositoryImpl, and the API service is built on its own OkHttp client. That client runs the
 * preference-driven base URL interceptor, the auth and universal header interceptors, Chucker and
 * then a logging interceptor, in that order.
 */
package com.brilatix.app.data.farms.di

import android.content.Context
import android.content.SharedPreferences
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.farms.repositories.FarmsRepositoryImpl
import com.brilatix.app.data.farms.services.FarmsApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.FarmsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class FarmsModule {

    /**
     * A single FarmsRepositoryImpl instance answers every FarmsRepository request in the
     * component.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: FarmsRepositoryImpl): FarmsRepository

    companion object {

        /**
         * Scoped as a singleton, so the client and its interceptor chain are created once and
         * shared by every caller.
         */
        @Provides
        @Singleton
        fun provideApiService(
            context: Context,
            sharedPreferences: SharedPreferences,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): FarmsApiService {
            // Order matters: the server picked in the preferences (if any) replaces the farms and
            // environment hosts first, and auth and universal headers are added before Chucker
            // sees the request, so it records them.
            val interceptors = listOf<Interceptor>(
                BaseUrlInterceptor(sharedPreferences, context, defaultBaseUrl = null),
                authHeaderInterceptor, universalHeaderInterceptor, chuckerInterceptor
            )
            // Every interceptor goes onto the client built here, with the logging one appended
            // after Chucker, and the separate interceptors list passed to the factory is left
            // empty.
            return APIServiceFactory.makeAPIService(
                baseURL = "https://farms.example/",
                okHttpClient = APIServiceFactory.makeOkHttpClient(
                    listOf(*interceptors.toTypedArray(), APIServiceFactory.makeLoggingInterceptor(false))
                ),
                interceptors = listOf(),
                serviceClass = FarmsApiService::class.java
            )
        }
    }
}
