/*
 * Wires the forgot-password data layer into Dagger. The repository interface is bound to its
 * implementation, and the API service is built by the SDK factory with four injected interceptors
 * and a fixed endpoint.
 */
package com.brilatix.app.data.forgotpassword.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.forgotpassword.repositories.ForgotPasswordRepositoryImpl
import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.ForgotPasswordRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class ForgotPasswordModule {
    /**
     * Because of the Singleton scope, every consumer of ForgotPasswordRepository in a component
     * shares one ForgotPasswordRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: ForgotPasswordRepositoryImpl): ForgotPasswordRepository

    companion object{
        /**
         * This method has no scope annotation, so Dagger calls it and builds a new service for
         * each injection.
         */
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): ForgotPasswordApiService {
            return APIServiceFactory.makeService(
                endpointUrl = "https://www.app.example",
                service = ForgotPasswordApiService::class.java,
                interceptors = listOf(
                    baseUrlInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor
                )
            )
        }
    }
}
