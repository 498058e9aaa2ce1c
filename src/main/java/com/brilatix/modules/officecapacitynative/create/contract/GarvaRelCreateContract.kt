/*
 * Declares the three roles of the request form screen. The presenter loads priorities and
 * agreements and hands them to the view through setData. It also receives the submitted form
 * fields and passes link and policy taps to the router, which opens a web page or the policy
 * details screen.
 */
package com.brilatix.modules.officecapacitynative.create.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity

interface GarvaRelCreateContract {

    interface View : BaseView {

        fun setData(
            priorities: MutableList<OfficePriorityEntity>?,
            agreements: MutableList<OfficeAgreementEntity>?
        )

        fun showSuccessfulDialog()
    }

    interface Presenter : BasePresenter {

        fun loadData()

        /**
         * Every parameter is nullable, so this signature forces no field to be filled in.
         */
        fun handleSubmitClick(
            department: String?,
            dateRequested: String?,
            arrivalTime: String?,
            priorityId: Int?,
            reason: String?,
            agreements: List<String>?,
        )

        fun handleUrlClick(url: String, title: String?)

        fun handlePolicyDetailsClick(policyDetails: OfficeAgreementPolicyEntity)

    }

    interface Router : BaseRouter {

        fun openUrl(url: String, title: String?)

        fun openPolicyDetails(policyDetails: OfficeAgreementPolicyEntity)
    }
}
