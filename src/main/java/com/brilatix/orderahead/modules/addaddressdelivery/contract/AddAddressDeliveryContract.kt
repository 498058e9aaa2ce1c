/*
 * Declares the roles of the add-delivery-address screen: the presenter takes the submitted form
 * fields and the country tap, and it drives the router toward the country picker and the view
 * toward finishing.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.country.CountryEntity

interface AddAddressDeliveryContract {

    interface View : BaseView {

        fun finish()
    }

    interface Router : BaseRouter {

        /**
         * The entity may be null, so the picker can be opened with no country chosen.
         */
        fun goToCountryPicker(countryEntity: CountryEntity?)
    }

    interface Presenter : BasePresenter {

        fun handleAddAddressClick(
            address: String,
            floor: String?,
            apartment: String?,
            city: String,
            state: String?,
            zipCode: String,
            country: String,
            notes: String?
        )

        fun handleCountryClick(countryEntity: CountryEntity?)
    }
}
