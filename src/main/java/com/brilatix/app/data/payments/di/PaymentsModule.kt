/*
 * Dagger module that wires the payments data layer: it binds the repository interface to its
 * implementation, builds the API service through APIServiceFactory, and exposes two DAOs from one
 * PaymentDatabase. Every binding is a singleton, so both DAOs come from the same database
 * instance.
 */
package com.brilatix.app.data.payments.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.payments.database.PaymentDatabase
import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl
import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.PaymentsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class PaymentsModule {

    /**
     * Callers injecting PaymentsRepository receive the single PaymentsRepositoryImpl, which Dagger
     * must be able to construct.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: PaymentsRepositoryImpl): PaymentsRepository

    companion object {
        /**
         * Interceptors reach the factory in the listed order, with Chucker last.
         */
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): PaymentsApiService = APIServiceFactory.makeApiService(
            baseUrl = "https://www.payments.example",
            apiServiceClass = PaymentsApiService::class.java,
            interceptors = listOf(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                chuckerInterceptor
            )
        )

        /**
         * Both DAO providers depend on the database provider below.
         */
        @Provides
        @Singleton
        fun providePaymentCardsDao(dataBase: PaymentDatabase): PaymentCardDao =
            dataBase.paymentCardsDao()

        @Provides
        @Singleton
        fun provideDao(dataBase: PaymentDatabase): PaymentDao =
            dataBase.paymentsDao()

        /**
         * The database comes from PaymentDatabase.getInstance, which needs a Context binding in
         * the graph.
         */
        @Provides
        @Singleton
        fun provideDataBase(context: Context): PaymentDatabase = PaymentDatabase.getInstance(context)
    }
}
