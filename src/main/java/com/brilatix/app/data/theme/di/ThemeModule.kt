/*
 * Wires the theme data layer into Dagger. The repository interface is bound to its implementation,
 * and the database, its DAO and the Retrofit API service are each provided once per component as
 * singletons. The DAO provider depends on the database provider, so both come from the same
 * database instance. The API service gets its HTTP client from APIServiceFactory, built from the
 * injected interceptors plus a logging one.
 */
package com.brilatix.app.data.theme.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.theme.database.ThemeDatabase
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.theme.entities.UtilityButtonShapeMoshiAdapter
import com.brilatix.app.data.theme.repositories.ThemeRepositoryImpl
import com.brilatix.app.data.theme.services.ThemeApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.ThemeRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import android.content.Context
import javax.inject.Singleton

@Module
abstract class ThemeModule {
    @Binds
    @Singleton
    abstract fun bindRepository(repository: ThemeRepositoryImpl): ThemeRepository

    companion object {
        @Provides
        @Singleton
        fun provideDataBase(context: Context): ThemeDatabase {
            return ThemeDatabase.getInstance(context)
        }

        @Provides
        @Singleton
        fun provideDao(dataBase: ThemeDatabase): ThemeDao {
            return dataBase.themeDao()
        }

        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): ThemeApiService = with(APIServiceFactory) {
            // This custom adapter is the only extra JSON adapter passed to makeService for this
            // service.
            val jsonAdapters = listOf(UtilityButtonShapeMoshiAdapter())
            // The interceptors are passed in this order, so the base URL interceptor comes first
            // and Chucker comes after the auth, language and header interceptors.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            // The logging interceptor always goes last in the client's chain
            val loggingInterceptor = makeLoggingInterceptor(false)
            makeService(
                jsonAdapters,
                makeRetrofitBuilder(
                    "https://www.themes.example",
                    makeOkHttpClient(listOf(*interceptors.toTypedArray(), loggingInterceptor))
                ),
                ThemeApiService::class.java
            )
        }
    }
}
