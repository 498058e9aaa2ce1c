/*
 * Declares the MVP pieces of the menu item screen. The presenter loads item details and computes
 * the price. The view shows details and price and can disable or enable a whole add-on group. The
 * router adds no methods of its own.
 */
package com.brilatix.orderahead.modules.menuitem.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup

interface MenuItemContract {

    interface Router : BaseRouter

    interface View : BaseView {

        fun setPrice(price: Int)

        fun setDetails(details: MenuItemEntity)

        fun disableOptionsForGroup(group: CheckedExpandableGroup)

        fun enableOptionsForGroup(group: CheckedExpandableGroup)
    }

    interface Presenter : BasePresenter {

        fun loadDetails(vendorUuid: String?, menuId: String?, categoryId: String?, itemId: String?)

        fun calculatePrice()
    }
}
