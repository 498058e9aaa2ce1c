/*
 * Declares the view, presenter and router roles of the office request screen. The presenter's
 * loadData takes a date and the view's setRequestsData receives the metadata, requests, lookup
 * lists and policy for a date. The click handlers on the presenter line up with the router's
 * navigation calls for creating a request, opening a URL and showing policy details.
 */
package com.brilatix.modules.officecapacitynative.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import java.util.Date

interface GarvaRelContract {

    interface View : BaseView {
        /**
         * Metadata, requests and policy details are nullable, while the priority and status lookup
         * lists are always supplied.
         */
        fun setRequestsData(
            officeMetadata: OfficeMetadataEntity?,
            officeRequests: List<OfficeRequestEntity>?,
            priorities: List<OfficePriorityEntity>,
            approvalStatuses: List<OfficeApprovalStatusEntity>,
            date: Date,
            policyDetails: OfficeAgreementPolicyEntity?
        )

        fun showCompanyNotAssociatedDialog()
    }

    interface Presenter: BasePresenter {
        fun loadData(date: Date)
        fun handleCreateClick(toolbarTitle: String?)
        fun handleUrlClick(url: String, title: String?)
        fun handlePolicyDetailsClick(policyDetails: OfficeAgreementPolicyEntity)
    }

    interface Router: BaseRouter {
        fun goToCreateRequest(toolbarTitle: String?, date: Date)
        fun openUrl(url: String, title: String?)
        fun openPolicyDetails(policyDetails: OfficeAgreementPolicyEntity)
    }
}
