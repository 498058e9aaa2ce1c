package com.brilatix.miniappsdk.modules.payment.di

import android.content.Context

import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.repositories.PaymentMethodRepositoryImpl
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract
import com.brilatix.miniappsdk.modules.payment.presenter.PaymentMethodPresenter
import com.brilatix.miniappsdk.modules.payment.router.PaymentMethodRouter
import com.brilatix.miniappsdk.services.PaymentMethodRepository
import com.brilatix.miniappsdk.services.PaymentsProxyApiService

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
abstract class PaymentMethodModule {

    companion object {
        /**
         * The qualifier that the host graph must use to bind the ProxyApiServiceInfoProvider this
         * module reads.
         */
        const val PAYMENT_METHOD_API_INFO_PROVIDER_DI_NAME = "PaymentMethodApiServiceProvider"

        @Provides
        fun provideApiService(
            context: Context,
            @Named(PAYMENT_METHOD_API_INFO_PROVIDER_DI_NAME) apiServiceInfoProvider: ProxyApiServiceInfoProvider,
        ): PaymentsProxyApiService {
            // A new client and Retrofit instance are built each time this provider runs, that is
            // once per component.
            return APIServiceFactory.createService(
                PaymentsProxyApiService::class.java,
                apiServiceInfoProvider.getMoshiAdapters(),
                APIServiceFactory.createProxyRetrofit(
                    // Provider interceptors first, logging interceptor last
                    okHttpClient = APIServiceFactory.makeOkHttpClient(
                        listOf(
                            *apiServiceInfoProvider.getInterceptors().toTypedArray(),
                            APIServiceFactory.makeLoggingInterceptor(apiServiceInfoProvider.isDebug())
                        )
                    ),
                    baseUrl = apiServiceInfoProvider.getBaseUrl()
                )
            )
        }
    }

    /**
     * The fragment injects the concrete presenter, so this binding only serves consumers asking
     * for the interface.
     */
    @Binds
    abstract fun bindPresenter(presenter: PaymentMethodPresenter): PaymentMethodContract.Presenter
    @Binds
    abstract fun bindRouter(router: PaymentMethodRouter): PaymentMethodContract.Router
    @Binds
    abstract fun bindRepository(repository: PaymentMethodRepositoryImpl): PaymentMethodRepository
}
