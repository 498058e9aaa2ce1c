/*
 * Maps the payments contract interfaces to the concrete presenter and router, and FragmentScope
 * makes each component build one of each and reuse it for every request.
 */
package com.brilatix.modules.payment.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.modules.payment.presenter.PaymentsPresenter
import com.brilatix.modules.payment.router.PaymentsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentsModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: PaymentsPresenter): PaymentsContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: PaymentsRouter): PaymentsContract.Router
}
