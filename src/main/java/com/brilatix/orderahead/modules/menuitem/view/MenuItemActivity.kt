package com.brilatix.orderahead.modules.menuitem.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.orderahead.entities.vendor.VendorEntity

class MenuItemActivity : BaseContentActivity() {

    companion object {
        /**
         * getIntent
         *
         * returns intent for this activity
         * @param context - the caller context
         * @param vendorEntity - the vendor
         * @param categoryId - the category of menu item
         * @param itemId - the item id
         * @return Intent - the intent
         */
        fun getIntent(context: Context, vendorEntity: VendorEntity?, categoryId : String?, itemId : String?) =
            Intent(context, MenuItemActivity::class.java).apply {
                // These extra keys must match the keys MenuItemFragment reads from its arguments.
                putExtra("category_id", categoryId)
                putExtra("item_id", itemId)
                putExtra("vendor", vendorEntity)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding another would duplicate it.
        if (savedInstanceState == null) {
            navigateToFragment(MenuItemFragment.newInstance(intent?.extras))
        }
    }
}
