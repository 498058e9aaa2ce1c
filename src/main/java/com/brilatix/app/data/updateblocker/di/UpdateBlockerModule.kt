/*
 * Wires the update-blocker data layer into Dagger. It provides one singleton Retrofit service for
 * a fixed base URL with five interceptors. It also adds a singleton binding, so injecting
 * UpdateBlockerRepository yields UpdateBlockerRepositoryImpl.
 */
package com.brilatix.app.data.updateblocker.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.updateblocker.repositories.UpdateBlockerRepositoryImpl
import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.UpdateBlockerRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class UpdateBlockerModule {

    companion object {

        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): UpdateBlockerApiService = APIServiceFactory.makeService(
            baseUrl = "https://www.app.example",
            interceptors = listOf(baseUrlInterceptor, authHeaderInterceptor, languageParameterInterceptor, universalHeaderInterceptor, chuckerInterceptor)
        )
    }

    /**
     * This method has no body. Dagger hands out one shared UpdateBlockerRepositoryImpl wherever
     * UpdateBlockerRepository is requested, so the implementation must be constructible by Dagger.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: UpdateBlockerRepositoryImpl): UpdateBlockerRepository
}
