/*
 * Click handler given to CompanyAdapter; it passes the tapped company to the parent fragment only
 * when that parent implements OrderAheadParentCallback, otherwise nothing happens.
 */
package com.brilatix.orderahead.modules.pickup.view

import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.modules.parent.OrderAheadParentCallback

class CompanyClickAction(private val fragment: PickUpFragment) : (CompanyEntity) -> Unit {

    override operator fun invoke(companyEntity: CompanyEntity) {
        (fragment.parentFragment as? OrderAheadParentCallback)?.onCompanyClick(companyEntity)
    }

}
