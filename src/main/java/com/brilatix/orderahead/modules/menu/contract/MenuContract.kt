/*
 * Defines the menu screen's three roles: the view receives menu items, the presenter loads them
 * and handles item taps, and the router opens a chosen item.
 */
package com.brilatix.orderahead.modules.menu.contract

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity

interface MenuContract {
    interface Router : BaseRouter {
        /**
         * The caller supplies the launcher, so whatever the opened screen returns reaches the
         * callback the caller registered.
         */
        fun openMenuItem(vendorEntity: VendorEntity?, categoryId: String?, categoryName: String?, item: MenuItemEntity, activityResultLauncher: ActivityResultLauncher<Bundle>)
    }
    interface Presenter : BasePresenter {
        fun loadMenu(vendorUuid: String?, vendorTitle: String?, menuId: String?, categoryId: String?, categoryName: String?)
        fun handleMenuItemClick(vendorEntity: VendorEntity?, categoryId: String?, categoryName: String?, item: MenuItemEntity, activityResultLauncher: ActivityResultLauncher<Bundle>)
    }
    interface View: BaseView {
        fun setMenuItems(items: List<MenuItemEntity>)
    }
}
