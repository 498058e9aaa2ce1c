/*
 * Defines the three roles of the payments screen. The view reports user actions to the presenter.
 * The presenter pushes card lists and their results back to the view. The router opens the web
 * page for adding a card.
 */
package com.brilatix.modules.payment.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.payment.PaymentCardEntity

interface PaymentsContract {

    interface Router : BaseRouter {
        fun addNewPayment(url: String, title: String, script: String?)
    }

    interface Presenter : BasePresenter {
        fun loadPayments()
        fun deletePayment(id: Long)
        fun setDefaultPayment(id: Long)
        fun addNewPayment()
    }

    interface View : BaseView {
        fun setPayments(payments: List<PaymentCardEntity>?, defaultPaymentId: Long)
        fun onPaymentDeleted(paymentId: Long)
        fun onPaymentSelected(paymentId: Long)
    }
}
