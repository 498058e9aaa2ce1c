/*
 * Dagger module for the SSO data layer. It binds the SsoRepository interface to SsoRepositoryImpl
 * and provides the SsoApiService built by APIServiceFactory from a fixed base URL and five
 * Dagger-injected interceptors. Both bindings are singletons, so each component that installs this
 * module shares one repository and one API service.
 */
package com.brilatix.app.data.sso.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.sso.repositories.SsoRepositoryImpl
import com.brilatix.app.data.sso.services.SsoApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.SsoRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class SsoModule {

    @Binds
    @Singleton
    abstract fun bindRepository(repository: SsoRepositoryImpl): SsoRepository

    /**
     * The provider method sits in the companion because the module is abstract, so Dagger calls it
     * without a module instance.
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
        ): SsoApiService {
            return APIServiceFactory.makeAPIService(
                baseUrl = "https://www.sso-service.example",
                apiInterface = SsoApiService::class.java,
                interceptors = listOf(
                    baseUrlInterceptor,
                    authHeaderInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor
                )
            )
        }

    }
}
