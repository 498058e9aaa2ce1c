/*
 * Declares the view, presenter and router interfaces for the payment web view, where the presenter
 * adds card saving to the shared web view presenter contract.
 */
package com.brilatix.modules.webview.payment.contract

import com.brilatix.app.data.payments.entities.PaymentCardScript
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.webview.contract.BaseWebViewContract

class PaymentWebViewContract {
    interface View : BaseWebViewContract.View

    interface Presenter : BaseWebViewContract.Presenter {
        fun savePaymentCard(card: PaymentCardScript)
    }

    interface Router : BaseRouter {
        fun openWebPage()
    }
}
