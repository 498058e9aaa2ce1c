/*
 * Dagger wiring for the companies data layer: binds CompaniesRepositoryImpl as the
 * CompaniesRepository, builds CompaniesApiService through APIServiceFactory with a fixed
 * interceptor list and base URL, and provides the Room database and the CompanyDao taken from it.
 * Every binding is singleton-scoped, so the component holds one of each. The Context for the
 * database comes from elsewhere in the graph.
 */
package com.brilatix.app.data.companies.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.companies.database.CompaniesDatabase
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.repositories.CompaniesRepositoryImpl
import com.brilatix.app.data.companies.services.CompaniesApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.CompaniesRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor

@Module
abstract class CompaniesModule {

    @Binds
    @Singleton
    abstract fun bindRepository(
        repository: CompaniesRepositoryImpl
    ): CompaniesRepository

    companion object {

        @Provides
        @Singleton
        fun provideApiService(
            authHeaderInterceptor: AuthHeaderInterceptor,
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): CompaniesApiService {
            // Interceptors are listed in the order they are handed over; OkHttp application
            // interceptors run in insertion order, so Chucker, last, would capture the request
            // after the base URL, auth, language and universal headers are applied. Debug mode is
            // fixed off here.
            return APIServiceFactory.createService(
                interceptors = listOf<Interceptor>(
                    baseUrlInterceptor,
                    authHeaderInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor
                ),
                url = "https://service.example/",
                isDebug = false,
                serviceClass = CompaniesApiService::class.java
            )
        }

        @Provides
        @Singleton
        fun provideDataBase(context: Context): CompaniesDatabase {
            return CompaniesDatabase.getInstance(context)
        }

        @Provides
        @Singleton
        fun provideDao(dataBase: CompaniesDatabase): CompanyDao {
            // The DAO comes from the singleton database, so all its queries share one Room
            // instance.
            return dataBase.companiesDao()
        }
    }
}
