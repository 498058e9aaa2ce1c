/*
 * Closes the menu item screen by finishing the injected fragment's host activity, and does nothing
 * when the fragment has no activity.
 */
package com.brilatix.orderahead.modules.menuitem.router

import com.brilatix.orderahead.modules.menuitem.contract.MenuItemContract
import com.brilatix.orderahead.modules.menuitem.view.MenuItemFragment

import javax.inject.Inject

class MenuItemRouter @Inject constructor(val fragment: MenuItemFragment) : MenuItemContract.Router {
    override fun finish() {
        fragment.activity?.finish()
    }

}
