/*
 * Hosts the delivery-details screen. It passes an optional preselected AddressEntity from the
 * launch intent's "selected_address" extra into a new DeliveryDetailsFragment. getIntent writes
 * that key only when an address is given, so a missing extra gives the fragment a null address.
 */
package com.brilatix.orderahead.modules.deliverydetails.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.orderahead.entities.address.AddressEntity

class DeliveryDetailsActivity : BaseContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation the existing fragment is restored,
        // and skipping this step avoids building a second instance.
        if (savedInstanceState == null) {
            val addressEntity =
                intent?.extras?.getSerializableExtra(AddressEntity::class.java, "selected_address")
            navigateToFragment(DeliveryDetailsFragment.newInstance(addressEntity))
        }
    }

    companion object {

        fun getIntent(context: Context?, preselectedAddress: AddressEntity?) =
            Intent(context, DeliveryDetailsActivity::class.java).apply {
                // A null address adds no extra, which the receiving side reads back as null.
                preselectedAddress?.let {
                    putSerializableExtra(it, "selected_address")
                }
            }
    }
}
