/*
 * Turns the companies screen's navigation requests into actions on the injected CompaniesFragment.
 * It either closes the hosting activity or opens a company details fragment with shared-element
 * transitions.
 */
package com.brilatix.modules.companies.router

import android.os.Bundle
import android.view.View
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.modules.companies.view.CompaniesFragment
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import javax.inject.Inject

class CompaniesRouter @Inject constructor(private val fragment: CompaniesFragment): CompaniesContract.Router {

    override fun finish() {
        // Finishing the host activity, rather than popping the fragment, ends the whole companies
        // screen.
        fragment.requireActivity().finish()
    }

    override fun openNativeItem(item: CompanyEntity,
                                arguments: Bundle?,
                                sharedElements: Map<View, String>,
                                enableUiEnhancements: Boolean,
                                priorPageViewUuid: String?
    ) {
        // The details fragment receives the item, the enhancement flag and the previous page-view
        // id, and the companies fragment performs the navigation so shared elements can animate
        // from its list views.
        CompanyDetailsFragment.newInstance(item, enableUiEnhancements, priorPageViewUuid)
            .run {
                fragment.navigateToFragment(this, sharedElements, true)
            }
    }
}
