/*
 * Closes the add-payment screen by finishing the activity that hosts the fragment.
 */
package com.brilatix.modules.addpayment.router

import com.brilatix.modules.addpayment.contract.AddPaymentContract
import com.brilatix.modules.addpayment.view.AddPaymentFragment
import javax.inject.Inject

class AddPaymentRouter @Inject constructor(private val fragment: AddPaymentFragment) : AddPaymentContract.Router {

    override fun finish() {
        // Does nothing if the fragment has no activity.
        fragment.activity?.finish()
    }
}
