/*
 * Router for the picker. On a selection it notifies the fragment, which invokes the caller's
 * listener, and then dismisses the dialog, so the picker closes after one choice.
 */
package com.brilatix.miniappsdk.modules.payment.router

import com.brilatix.miniappsdk.entities.PaymentEntity
import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract
import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment

import javax.inject.Inject

class PaymentMethodRouter @Inject constructor(
    private val fragment: PaymentMethodFragment
) : PaymentMethodContract.Router {

    override fun onPaymentTypeSelected(payment: PaymentEntity) {
        fragment.onPaymentTypeSelected(payment)
        finish()
    }

    override fun finish() {
        fragment.dismiss()
    }
}
