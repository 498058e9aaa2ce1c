/*
 * Defines the view, presenter and router roles of the add-payment screen, each built on a shared
 * base interface.
 */
package com.brilatix.modules.addpayment.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.payment.PaymentEntity

interface AddPaymentContract {
    interface View : BaseView {
        fun goToPayments()
    }

    interface Presenter : BasePresenter {
        /**
         * The payment may be null; the shown presenter then does nothing.
         */
        fun addNewPayment(payment: PaymentEntity?)
    }

    interface Router : BaseRouter
}
