/*
 * Declares the delivery screen's view, router and presenter, extending the shared companies-list
 * contract with address selection. The presenter receives an activity result launcher, which the
 * router uses to open delivery details. The presenter is then given back a possibly null address,
 * and the view shows the chosen address.
 */
package com.brilatix.orderahead.modules.delivery.contract

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.common.companies.contract.BaseCompaniesListContract

interface DeliveryContract {

    interface View : BaseCompaniesListContract.View {

        fun setSelectedAddress(selectedAddress: AddressEntity)
    }

    interface Router : BaseRouter {

        fun navigateToDeliveryDetails(
            addressEntity: AddressEntity?,
            activityResultLauncher: ActivityResultLauncher<Bundle>
        )
    }

    interface Presenter : BaseCompaniesListContract.Presenter {

        fun handleAddressClick(activityResultLauncher: ActivityResultLauncher<Bundle>)

        fun handleDeliveryDetailsResult(address: AddressEntity?)

        fun loadDefaultBuilding()
    }
}
