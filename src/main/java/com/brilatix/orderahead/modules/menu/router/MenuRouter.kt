/*
 * Handles navigation for the menu screen: finish closes the activity hosting the menu fragment,
 * and openMenuItem puts the vendor, category id and item id into a bundle and launches it through
 * the result launcher the caller supplies.
 */
package com.brilatix.orderahead.modules.menu.router

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.modules.menu.contract.MenuContract
import com.brilatix.orderahead.modules.menu.view.MenuFragment
import javax.inject.Inject

class MenuRouter @Inject constructor(
    private val fragment: MenuFragment
) : MenuContract.Router {

    override fun finish() {
        // Does nothing once the fragment is detached, because activity is then null.
        fragment.activity?.finish()
    }

    override fun openMenuItem(
        vendorEntity: VendorEntity?,
        categoryId: String?,
        categoryName: String?,
        item: MenuItemEntity,
        activityResultLauncher: ActivityResultLauncher<Bundle>) {
        val extras = bundleOf("vendor" to vendorEntity,
            "category_id" to categoryId,
            "item_id" to item.id)
        activityResultLauncher.launch(extras)
    }

}
