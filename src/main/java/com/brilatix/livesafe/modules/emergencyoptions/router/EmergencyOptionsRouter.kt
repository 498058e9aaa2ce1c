package com.brilatix.livesafe.modules.emergencyoptions.router

import com.brilatix.livesafe.modules.emergencyoptions.contract.EmergencyOptionsContract
import com.brilatix.livesafe.modules.emergencyoptions.view.EmergencyOptionsFragment
import javax.inject.Inject

class EmergencyOptionsRouter @Inject constructor(
    private val fragment: EmergencyOptionsFragment
) : EmergencyOptionsContract.Router {

    override fun finish() {
        // Does nothing when the fragment is not attached, because the activity is null then.
        fragment.activity?.finish()
    }
}
