/*
 * Wraps MenuItemActivity as an activity-result contract. The vendor, category id and item id in
 * the input bundle become the launch arguments. The result is the returned "result_data" bundle.
 */
package com.brilatix.orderahead.modules.menuitem.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.modules.menuitem.view.MenuItemActivity

class MenuItemActivityResultContract : ActivityResultContract<Bundle, Bundle?>() {

    /**
     * A null input bundle launches the activity with all three values null.
     */
    override fun createIntent(context: Context, input: Bundle?) = MenuItemActivity.getIntent(
        context,
        input?.getSerializableExtra(VendorEntity::class.java, "vendor"),
        input?.getString("category_id"),
        input?.getString("item_id"),
    )

    /**
     * Any result code other than RESULT_OK yields null, even when the intent carries data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? = intent?.getBundleExtra("result_data").takeIf {
        resultCode == Activity.RESULT_OK
    }
}
