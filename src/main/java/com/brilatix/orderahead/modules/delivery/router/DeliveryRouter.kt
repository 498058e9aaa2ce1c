/*
 * Opens the details screen by launching a caller-owned result launcher with the current address in
 * a bundle, and closes the hosting activity on request.
 */
package com.brilatix.orderahead.modules.delivery.router

import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf

import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.delivery.contract.DeliveryContract
import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment

import javax.inject.Inject

class DeliveryRouter @Inject constructor(private val fragment: DeliveryFragment) : DeliveryContract.Router {

    override fun navigateToDeliveryDetails(
        addressEntity: AddressEntity?,
        activityResultLauncher: ActivityResultLauncher<Bundle>
    ) {
        // The address may be null. DeliveryFragment reads its result back under this same key.
        val bundle = bundleOf("selected_address" to addressEntity)
        activityResultLauncher.launch(bundle)
    }

    override fun finish() {
        // Does nothing when the fragment is detached.
        fragment.activity?.finish()
    }
}
