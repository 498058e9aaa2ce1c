/*
 * Declares the policy details screen's roles: the presenter receives a policy through
 * handlePolicyDetails, and the view shows it through setPolicyDetails.
 */
package com.brilatix.modules.officecapacitynative.policies.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity

interface GarvaRelPoliciesContract {

    interface View : BaseView {

        fun setPolicyDetails(policyDetails: OfficeAgreementPolicyEntity)
    }

    interface Presenter : BasePresenter {

        fun handlePolicyDetails(policyDetails: OfficeAgreementPolicyEntity)
    }

    /**
     * The router adds nothing beyond BaseRouter's members.
     */
    interface Router : BaseRouter
}
