/*
 * Callback its implementer uses to receive a tapped company and whether it was picked for
 * delivery, which is false unless given.
 */
package com.brilatix.orderahead.modules.parent

import com.brilatix.orderahead.entities.company.CompanyEntity

interface OrderAheadParentCallback {

    fun onCompanyClick(companyEntity: CompanyEntity, isDelivery: Boolean = false)
}
