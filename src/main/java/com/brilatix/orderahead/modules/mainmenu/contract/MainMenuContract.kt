/*
 * Defines the view, router and presenter roles of the main menu screen and the calls that pass
 * between them. The presenter takes load requests keyed by a company uuid and user actions, and
 * answers through View methods such as setCategories, setVendorInfo and setOrderData. The same
 * menu id, category id and category name appear on handleStartOrder, addItemToOrder and
 * setOrderData. Navigation to sign-in and delivery details goes through the Router with
 * ActivityResultLauncher instances that the caller supplies, so the results go to whoever
 * registered them.
 */
package com.brilatix.orderahead.modules.mainmenu.contract

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.entities.category.CategoryEntity
import com.brilatix.orderahead.entities.order.AddItemBodyEntity
import com.brilatix.orderahead.entities.order.OrderItemsDataEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity

interface MainMenuContract {

    interface View : BaseView {
        fun setCategories(vendor: VendorEntity, categories: List<CategoryEntity>)
        fun setVendorInfo(vendor: VendorEntity)
        /**
         * The null defaults let callers pass only the order data when there is no item origin to
         * report.
         */
        fun setOrderData(orderItemsData: OrderItemsDataEntity?, menuId: String? = null, categoryId: String? = null, categoryName: String? = null)
        fun onOrderDataLoading()
        fun onVendorLoadingError()

        fun showEmptyMenuView()
    }

    interface Router : BaseRouter {
        fun navigateToDeliveryDetails(addressEntity: AddressEntity?, activityResultLauncher: ActivityResultLauncher<Bundle>)
        fun navigateToAuth(url: String?, successUrl: String?, activityResultLauncher: ActivityResultLauncher<Intent>)
    }

    interface Presenter : BasePresenter {
        /**
         * The launcher taken here has the same type as the one Router.navigateToAuth needs.
         */
        fun loadVendor(companyUuid: String?, authActivityResultLauncher: ActivityResultLauncher<Intent>)
        fun loadOrder(companyUuid: String?)
        fun handleStartOrder(orderItemsData: OrderItemsDataEntity?, menuId: String?, categoryId: String?, categoryName: String?)
        fun addItemToOrder(companyUuid: String?, addItemBodyEntity: AddItemBodyEntity, menuId: String?, categoryId: String?, categoryName: String?)
        fun handleAddressClick(activityResultLauncher: ActivityResultLauncher<Bundle>)
        fun handleDeliveryDetailsResult(address: AddressEntity?)
    }
}
