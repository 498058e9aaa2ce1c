package com.brilatix.livesafe.modules.parent.router

import com.brilatix.livesafe.data.organizations.entities.Organization
import com.brilatix.livesafe.modules.reportincident.view.ReportIncidentFragment
import com.brilatix.livesafe.modules.parent.contract.LivesafeParentContract
import com.brilatix.livesafe.modules.parent.view.LivesafeParentFragment
import javax.inject.Inject

class LivesafeParentRouter @Inject constructor(
    private val fragment: LivesafeParentFragment
) : LivesafeParentContract.Router {

    override fun openReportIncident(organization: Organization) {
        fragment.navigateToFragment(ReportIncidentFragment.newInstance(organization), addToBackStack = true)
    }

    override fun finish() {
        // Does nothing when the fragment is not attached, because the activity is null then.
        fragment.activity?.finish()
    }
}
