package com.brilatix.orderahead.modules.deliverydetails.contract

import android.os.Bundle
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.address.AddressEntity

interface DeliveryDetailsContract {

    /**
     * The selected uuid is non-null, so a view must receive some uuid even when nothing is
     * selected.
     */
    interface View : BaseView {
        /**
         * Used to show the list with addresses
         */
        fun setAddresses(addresses: List<AddressEntity>, selectedAddressUuid: String)
    }

    /**
     * Bundle passed to loadAddresses may be null; the presenter receives selection, apply,
     * new-address and close events from the view.
     */
    interface Presenter: BasePresenter {

        /**
         *
         * Used to load all the addresses
         */
        fun loadAddresses(bundle: Bundle?)

        /**
         *
         * Used to handle when the selected address changes
         */
        fun onAddressSelected(addressEntity: AddressEntity)

        /**
         * Used to handle the apply click
         */
        fun handleApplyClick()

        /**
         * Handles when the new address is clicked
         */
        fun handleNewAddressClick()

        /**
         *
         * Used to handle the close click
         */
        fun handleCloseClick()

    }

    /**
     * sendSelectedAddress hands its bundle back to the caller of the screen, closing the flow with
     * a result.
     */
    interface Router: BaseRouter {

        /**
         *
         * Sends the selected address back
         */
        fun sendSelectedAddress(bundle: Bundle)

        /**
         *
         * Navigates to the creation of a new address
         */
        fun navigateToCreateNewAddress()

        /**
         * Used to close the selection fragment
         */
        fun closeSelection()
    }
}
