/*
 * Performs navigation for the parent fragment, always through the fragment's current activity.
 */
package com.brilatix.orderahead.modules.parent.router

import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuActivity
import com.brilatix.orderahead.modules.parent.contract.OrderAheadParentContract
import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment
import javax.inject.Inject

class OrderAheadParentRouter @Inject constructor(private val fragment: OrderAheadParentFragment) :
    OrderAheadParentContract.Router {

    override fun finish() {
        // activity is null once the fragment is detached, and then nothing is finished.
        fragment.activity?.finish()
    }

    override fun openMainMenu(companyEntity: CompanyEntity, isDelivery: Boolean) {
        // The activity is passed as is, including null, to MainMenuActivity.navigate along with
        // the company and delivery flag.
        MainMenuActivity.navigate(fragment.activity, companyEntity, isDelivery)
    }
}
