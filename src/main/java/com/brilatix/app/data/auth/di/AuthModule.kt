/*
 * Dagger module that binds AuthRepositoryImpl as the singleton AuthRepository and supplies the
 * auth Retrofit service and the app's SharedPreferences. The service is built in three steps
 * through APIServiceFactory: the interceptors are collected, an OkHttp client is made from them
 * plus a logging interceptor, and a Retrofit instance is created from that client with no extra
 * converter factories. provideApiService is unscoped, so Dagger builds a fresh client each time
 * the service is injected.
 */
package com.brilatix.app.data.auth.di

import android.content.Context
import android.content.SharedPreferences
import com.sydalio.android.`$InternalALPlugin`
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.R
import com.brilatix.app.data.auth.repositories.AuthRepositoryImpl
import com.brilatix.app.data.auth.services.AuthApiService
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.AuthRepository
import com.brilatix.utils.PreferencesUtils
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class AuthModule {

    @Binds
    @Singleton
    abstract fun bindRepository(repository: AuthRepositoryImpl): AuthRepository

    companion object {

        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): AuthApiService {
            val factory = APIServiceFactory
            val interceptors = listOf<Interceptor>(baseUrlInterceptor, languageParameterInterceptor, universalHeaderInterceptor, chuckerInterceptor)
            // An empty list means makeRetrofit is given no additional converter factories beyond
            // whatever it sets up itself.
            val converterFactories = emptyList<Any>()
            val loggingInterceptor = factory.makeLoggingInterceptor(false)
            // The logging interceptor always runs after the supplied ones
            val okHttpClient = factory.makeOkHttpClient(listOf(*interceptors.toTypedArray(), loggingInterceptor))
            return factory.makeRetrofit("https://www.tenant-api.example", okHttpClient, converterFactories)
                .create(AuthApiService::class.java)
        }

        @Provides
        @Singleton
        fun provideSharedPreferences(context: Context): SharedPreferences {
            // The preferences file name is read from a string resource through `$InternalALPlugin`
            // and not written as a literal here.
            val preferencesFileName = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.hqo_secret_pref)
            return PreferencesUtils.getSharedPreferences(context, preferencesFileName)
        }
    }
}
