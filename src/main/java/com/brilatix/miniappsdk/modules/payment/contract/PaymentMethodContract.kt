/*
 * Declares the roles of the payment-method picker: the view shows a list and reports a chosen
 * entry, the presenter loads that list, and the router acts on a choice.
 */
package com.brilatix.miniappsdk.modules.payment.contract

import com.brilatix.miniappsdk.entities.PaymentEntity

interface PaymentMethodContract {

    interface View {
        fun setPayments(payments: List<PaymentEntity>?)
        fun onPaymentTypeSelected(payment: PaymentEntity)
        fun setOnClick(onClick: (PaymentEntity) -> Unit)
    }

    interface Router {
        fun onPaymentTypeSelected(payment: PaymentEntity)
        fun finish()
    }

    interface Presenter {
        fun loadPayments()
        fun onPaymentTypeSelected(payment: PaymentEntity)
    }
}
