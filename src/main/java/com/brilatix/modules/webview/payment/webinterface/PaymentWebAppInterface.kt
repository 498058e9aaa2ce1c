/*
 * Parses each JSON message posted by the payment page into a PaymentCardScript with Moshi. A card
 * without errors goes to callbackPayment, and otherwise its first error goes to errorCallback.
 */
package com.brilatix.modules.webview.payment.webinterface

import android.webkit.JavascriptInterface

import com.brilatix.app.data.payments.entities.PaymentCardError
import com.brilatix.app.data.payments.entities.PaymentCardScript
import com.squareup.moshi.Moshi

class PaymentWebAppInterface(
    private val callbackPayment: (PaymentCardScript) -> Unit,
    private val errorCallback: (paymentCardError: PaymentCardError?) -> Unit
) {

    @JavascriptInterface
    fun postMessage(message: String?) {
        val moshi = Moshi.Builder().build()
        val bookingPayment = moshi.adapter(PaymentCardScript::class.java)
            .fromJson(message)

        // A message that parses to null calls neither callback.
        bookingPayment?.let {
            val errors = bookingPayment.errors
            // Null and empty error lists both count as success, and of several errors only the
            // first is reported.
            if (errors.isNullOrEmpty()) {
                callbackPayment(bookingPayment)
            } else {
                errorCallback(errors.firstOrNull())
            }
        }
    }
}
