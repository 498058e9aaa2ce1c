/*
 * Turns delivery-details actions into navigation and Activity results. Creating an address pushes
 * the add-address fragment onto the back stack. Choosing an address or cancelling sets RESULT_OK
 * with the bundle, or RESULT_CANCELED, and then finishes the host activity. Every call goes
 * through the injected fragment's activity, so nothing happens while the fragment is detached.
 */
package com.brilatix.orderahead.modules.deliverydetails.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsFragment
import javax.inject.Inject

class DeliveryDetailsRouter @Inject constructor(
    private val fragment: DeliveryDetailsFragment
) : DeliveryDetailsContract.Router {

    override fun navigateToCreateNewAddress() =
        fragment.navigateToFragment(AddAddressDeliveryFragment.newInstance(), addToBackStack = true)

    override fun sendSelectedAddress(bundle: Bundle) {
        // The caller reads the chosen address from the "result_data" extra of the result intent.
        val resultIntent = Intent().apply { putExtra("result_data", bundle) }
        fragment.activity?.setResult(
            Activity.RESULT_OK, resultIntent
        )
        // The result is set before finish so that it is delivered to the launching screen.
        finish()
    }

    override fun finish() {
        fragment.activity?.finish()
    }

    override fun closeSelection() {
        fragment.activity?.setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
