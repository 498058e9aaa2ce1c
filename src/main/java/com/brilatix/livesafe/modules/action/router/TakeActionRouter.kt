package com.brilatix.livesafe.modules.action.router

import com.brilatix.livesafe.modules.emergencyoptions.view.EmergencyOptionsFragment
import com.brilatix.livesafe.modules.parent.LivesafeParentCallback
import com.brilatix.livesafe.modules.action.contract.TakeActionContract
import com.brilatix.livesafe.modules.action.view.TakeActionFragment
import javax.inject.Inject

class TakeActionRouter @Inject constructor(
    private val fragment: TakeActionFragment
) : TakeActionContract.Router {

    override fun openEmergencyOptions() {
        fragment.navigateToFragment(EmergencyOptionsFragment.newInstance(), addToBackStack = true)
    }

    /**
     * The parent screen holds the building's organization, so it opens the report screen.
     */
    override fun openReportIncident() {
        (fragment.parentFragment as? LivesafeParentCallback)?.onReportIncidentClick()
    }

    override fun finish() {
        // Does nothing when the fragment is not attached, because the activity is null then.
        fragment.activity?.finish()
    }
}
