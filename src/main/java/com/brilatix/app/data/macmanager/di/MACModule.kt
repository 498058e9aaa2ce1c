/*
 * Wires the MAC data layer into Dagger. It builds one singleton MACApiService through
 * APIServiceFactory, using a fixed base URL and the injected interceptors. It also binds
 * MACRepositoryImpl as the MACRepository implementation.
 */
package com.brilatix.app.data.macmanager.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.macmanager.repositories.MACRepositoryImpl
import com.brilatix.app.data.macmanager.services.MACApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.MACRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class MACModule {

    /**
     * The Provides method sits in the companion object because an abstract module class cannot be
     * instantiated to call instance methods.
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
        ): MACApiService = APIServiceFactory.makeService(
            baseURL = "https://www.workplace.example",
            interceptors = listOf(baseUrlInterceptor, authHeaderInterceptor, languageParameterInterceptor,
                universalHeaderInterceptor, chuckerInterceptor),
            service = MACApiService::class.java
        )
    }

    @Singleton
    @Binds
    abstract fun bindRepository(repository: MACRepositoryImpl): MACRepository
}
