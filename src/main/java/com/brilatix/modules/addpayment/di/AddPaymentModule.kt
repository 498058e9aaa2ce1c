/*
 * Maps the add-payment presenter and router contracts to their concrete classes for the
 * add-payment component.
 */
package com.brilatix.modules.addpayment.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.addpayment.contract.AddPaymentContract
import com.brilatix.modules.addpayment.presenter.AddPaymentPresenter
import com.brilatix.modules.addpayment.router.AddPaymentRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AddPaymentModule {

    /**
     * Fragment scope gives one presenter per component instance, so every injection site shares
     * it.
     */
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter : AddPaymentPresenter) : AddPaymentContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: AddPaymentRouter) : AddPaymentContract.Router
}
