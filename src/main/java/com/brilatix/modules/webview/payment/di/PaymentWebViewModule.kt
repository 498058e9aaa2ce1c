/*
 * Maps the contract's Presenter and Router interfaces to their concrete classes; because both are
 * @FragmentScope, each component built from PaymentWebViewComponent hands out one shared presenter
 * and one shared router.
 */
package com.brilatix.modules.webview.payment.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.modules.webview.payment.presenter.PaymentWebViewPresenter
import com.brilatix.modules.webview.payment.router.PaymentWebViewRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentWebViewModule {
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: PaymentWebViewPresenter): PaymentWebViewContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: PaymentWebViewRouter): PaymentWebViewContract.Router
}
