/*
 * Presenter for the picker. It reads the payment list from a bundled JSON asset, maps it to domain
 * entities and pushes the result to the bound view. It also forwards selections to the router.
 * bindView must be called before loadPayments, or the loaded list is dropped.
 */
package com.brilatix.miniappsdk.modules.payment.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.brilatix.miniappsdk.data.api.entities.Payment
import com.brilatix.miniappsdk.entities.PaymentEntity
import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract
import com.brilatix.miniappsdk.services.PaymentMethodRepository
import com.brilatix.miniappsdk.utils.extensions.loadJSONFromAssets
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import javax.inject.Inject

class PaymentMethodPresenter @Inject constructor(
    private val context: Context,
    private val router: PaymentMethodContract.Router,
    private val paymentsRepository: PaymentMethodRepository,
) : PaymentMethodContract.Presenter {

    companion object {
        private const val FILE_NAME = "payment_methods.json"
    }

    private var view: PaymentMethodContract.View? = null

    fun bindView(view: PaymentMethodContract.View) {
        this.view = view
    }


    @SuppressLint("CheckResult")
    override fun loadPayments() {
        // A null from loadJSONFromAssets, or a JSON null parsed by Moshi, gives a null list, and
        // that null is still sent to the view. Malformed JSON makes fromJson throw instead.
        val payments = context.loadJSONFromAssets(FILE_NAME)
            ?.let { json ->
                Moshi.Builder().build()
                    .adapter<List<Payment>>(Types.newParameterizedType(List::class.java, Payment::class.java))
                    .fromJson(json)
            }
            ?.map(Payment::toDomainEntity)
        view?.setPayments(payments)
    }

    override fun onPaymentTypeSelected(payment: PaymentEntity) {
        router.onPaymentTypeSelected(payment)
    }

    fun unbindView() {
        view = null
    }
}
