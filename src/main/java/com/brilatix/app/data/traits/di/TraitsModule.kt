/*
 * Wires the traits data layer into Dagger so callers can ask for the repository interface and get
 * the shared implementation. The database provider feeds the DAO provider, so the DAO is always
 * taken from that one database. The API service is built on an OkHttp client that carries the
 * app's URL, auth, language and header interceptors. Each binding is @Singleton, so each is
 * created at most once per component.
 */
package com.brilatix.app.data.traits.di

import android.content.Context
import android.support.v4.media.h_2
import androidx.concurrent.futures.c_2
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.traits.database.UtilityButtonsDatabase
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl
import com.brilatix.app.data.traits.services.UtilityButtonsApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.UtilityButtonsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import helpers.RetrofitBuilders
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class TraitsModule {

    @Singleton
    @Binds
    abstract fun bindRepository(repository: UtilityButtonsRepositoryImpl): UtilityButtonsRepository

    companion object {

        @Provides
        @Singleton
        fun provideDataBase(context: Context): UtilityButtonsDatabase =
            UtilityButtonsDatabase.getInstance(context)

        @Provides
        @Singleton
        fun provideDao(dataBase: UtilityButtonsDatabase): UtilityButtonDao =
            dataBase.traitsDao()

        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): UtilityButtonsApiService {
            val factory = APIServiceFactory
            // The list order is the order handed to makeOkHttpClient: base URL, auth, language and
            // universal header interceptors come first, Chucker comes after them, and the logging
            // interceptor is appended after the whole list.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            // The logging interceptor always goes last in the client chain
            val okHttpClient = factory.makeOkHttpClient(
                listOf(*interceptors.toTypedArray(), factory.makeLoggingInterceptor(false))
            )
            // The result is cast to UtilityButtonsApiService, so a service of another type throws
            // ClassCastException the first time this provider runs.
            return c_2.createService(
                factory,
                emptyList(),
                h_2.configureBuilder(RetrofitBuilders.withBaseUrl("https://www.workplace-app.example", okHttpClient)),
                UtilityButtonsApiService::class.java
            ) as UtilityButtonsApiService
        }
    }
}
