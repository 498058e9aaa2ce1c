package com.brilatix.livesafe.modules.reports.router

import com.brilatix.livesafe.modules.reports.contract.ReportsContract
import com.brilatix.livesafe.modules.reports.view.ReportsFragment
import javax.inject.Inject

class ReportsRouter @Inject constructor(
    private val fragment: ReportsFragment
) : ReportsContract.Router {

    override fun finish() {
        // Does nothing when the fragment is not attached, because the activity is null then.
        fragment.activity?.finish()
    }
}
