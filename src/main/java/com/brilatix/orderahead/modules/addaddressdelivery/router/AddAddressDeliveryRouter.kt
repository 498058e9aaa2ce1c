/*
 * Carries out navigation for the add-address delivery screen. It closes the activity that hosts
 * the injected fragment, or shows the country picker as a bottom sheet in that fragment's child
 * fragment manager.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.router

import com.brilatix.orderahead.entities.country.CountryEntity
import com.brilatix.orderahead.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet
import javax.inject.Inject

class AddAddressDeliveryRouter @Inject constructor(
    private val fragment: AddAddressDeliveryFragment
) : AddAddressDeliveryContract.Router {
    override fun finish() {
        // When the fragment is no longer attached, activity is null and nothing is finished.
        fragment.activity?.finish()
    }

    override fun goToCountryPicker(countryEntity: CountryEntity?) {
        CountryPickerBottomSheet.newInstance(countryEntity).show(
            fragment.childFragmentManager,
            "CountryPickerBottomSheet"
        )
    }
}
