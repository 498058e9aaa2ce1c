/*
 * Dagger module for the buildings data layer: it binds the repository interface to its
 * implementation and provides a singleton API service, database and DAO. The API service is
 * assembled from the injected interceptors plus a logging interceptor, combined into one OkHttp
 * client and then turned into a Retrofit-based service. The DAO is taken from the singleton
 * database, so its consumers share that one database within the component.
 */
package com.brilatix.app.data.buildings.di

import android.content.Context
import android.support.v4.media.h_2
import androidx.concurrent.futures.c_2
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.buildings.database.BuildingsDatabase
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.repositories.BuildingsPublicRepositoryImpl
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.shared.entities.ResponseStatusMoshiAdapter
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.BuildingsPublicRepository
import helpers.RetrofitBuilders
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class BuildingsModule {

    @Binds
    @Singleton
    abstract fun bindRepository(repository: BuildingsPublicRepositoryImpl): BuildingsPublicRepository

    /**
     * Provider methods sit in the companion object so they can be concrete alongside the abstract
     * binding.
     */
    companion object {
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): BuildingsPublicApiService {
            val factory = APIServiceFactory
            // Order matters here: languageParameterInterceptor comes before
            // universalHeaderInterceptor, unlike in the parameter list, and it is this list order
            // that is passed to the client.
            val interceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
            // ResponseStatusMoshiAdapter is the only extra Moshi adapter registered for this
            // service.
            val moshiAdapters = listOf(ResponseStatusMoshiAdapter())
            val loggingInterceptor = factory.makeLoggingInterceptor(false)
            // The logging interceptor goes after all the others
            val client = factory.makeOkHttpClient(listOf(*interceptors.toTypedArray(), loggingInterceptor))
            // The result is cast to BuildingsPublicApiService, so a mismatched object would throw
            // ClassCastException when the service is first injected.
            return c_2.createService(
                factory,
                moshiAdapters,
                h_2.configureBuilder(RetrofitBuilders.withBaseUrl("https://www.workplace.example", client)),
                BuildingsPublicApiService::class.java
            ) as BuildingsPublicApiService
        }

        @Provides
        @Singleton
        fun provideBuildingsDataBase(context: Context): BuildingsDatabase {
            return BuildingsDatabase.getInstance(context)
        }

        @Provides
        @Singleton
        fun provideBuildingsDao(dataBase: BuildingsDatabase): BuildingDao {
            return dataBase.buildingsDao()
        }
    }
}
