/*
 * Opens DeliveryDetailsActivity with the AddressEntity stored under "selected_address" in the
 * input; a missing bundle or another type passes null. The result is the "result_data" bundle,
 * returned only for RESULT_OK and only when that bundle is present; otherwise it is null.
 */
package com.brilatix.orderahead.modules.deliverydetails.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsActivity

class DeliveryDetailsActivityResultContract : ActivityResultContract<Bundle, Bundle?>() {

    override fun createIntent(context: Context, input: Bundle?): Intent {
        val currentAddress = input?.getSerializable("selected_address") as? AddressEntity
        return DeliveryDetailsActivity.getIntent(context, currentAddress)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        val data = intent?.getBundleExtra("result_data")
        return if (resultCode == Activity.RESULT_OK && data != null) data else null
    }
}
