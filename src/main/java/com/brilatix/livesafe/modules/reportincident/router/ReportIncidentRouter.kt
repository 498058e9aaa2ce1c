package com.brilatix.livesafe.modules.reportincident.router

import com.brilatix.livesafe.modules.reportincident.contract.ReportIncidentContract
import com.brilatix.livesafe.modules.reportincident.view.ReportIncidentFragment
import javax.inject.Inject

class ReportIncidentRouter @Inject constructor(
    private val fragment: ReportIncidentFragment
) : ReportIncidentContract.Router {

    override fun finish() {
        // Does nothing when the fragment is not attached, because the activity is null then.
        fragment.activity?.finish()
    }
}
