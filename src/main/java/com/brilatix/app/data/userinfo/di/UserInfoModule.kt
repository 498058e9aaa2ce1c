/*
 * Supplies the Dagger bindings for user info: the repository interface is bound to
 * UserInfoRepositoryImpl, and companion provider methods create the database, its DAO and the API
 * service. Every binding is scoped @Singleton, so a component holds one instance of each. The DAO
 * is taken from the provided database, and the API service is assembled from injected
 * interceptors.
 */
package com.brilatix.app.data.userinfo.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.shared.entities.ResponseStatusMoshiAdapter
import com.brilatix.app.data.userinfo.database.UserInfoDatabase
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.repositories.UserInfoRepositoryImpl
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.UserInfoRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor

@Module
abstract class UserInfoModule {

    @Binds
    @Singleton
    abstract fun bindRepository(repository: UserInfoRepositoryImpl): UserInfoRepository

    companion object {

        /**
         * Called at most once per component, delegating to UserInfoDatabase.getInstance with the
         * injected Context.
         */
        @Provides
        @Singleton
        fun provideDataBase(context: Context): UserInfoDatabase =
            UserInfoDatabase.getInstance(context)

        @Provides
        @Singleton
        fun provideDao(dataBase: UserInfoDatabase): UserInfoDao =
            dataBase.userInfoDao()

        /**
         * The OkHttp client gets its interceptors in this order: base URL, auth header, language
         * parameter, universal header, Chucker, then the interceptor from
         * makeLoggingInterceptor(false) appended last. ResponseStatusMoshiAdapter is passed as the
         * only extra Moshi adapter.
         */
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): UserInfoApiService = APIServiceFactory.makeService(
            "https://www.app.example",
            APIServiceFactory.makeOkHttpClient(
                listOf(
                    *listOf<Interceptor>(
                        baseUrlInterceptor,
                        authHeaderInterceptor,
                        languageParameterInterceptor,
                        universalHeaderInterceptor,
                        chuckerInterceptor,
                    ).toTypedArray(),
                    APIServiceFactory.makeLoggingInterceptor(false),
                ),
            ),
            UserInfoApiService::class.java,
            listOf(ResponseStatusMoshiAdapter())
        )
    }

}
