/*
 * Function object that forwards a tapped policy, unchanged, to the fragment's presenter through
 * handlePolicyDetailsClick.
 */
package com.brilatix.modules.officecapacitynative.create.view

import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity

class PolicyDetailsClickHandler(private val fragment: GarvaRelCreateFragment) : (OfficeAgreementPolicyEntity) -> Unit {

    override fun invoke(policyDetails: OfficeAgreementPolicyEntity) {
        fragment.presenter.handlePolicyDetailsClick(policyDetails)
    }
}
