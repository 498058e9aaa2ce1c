/*
 * Performs navigation for the local logger details screen through the injected fragment: it closes
 * the hosting activity or opens the info dialog for one log entry.
 */
package com.brilatix.modules.localloggerdetails.router

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.modules.localloggerdetails.contract.LocalLoggerDetailsContract
import com.brilatix.modules.localloggerdetails.view.LocalLoggerDetailsFragment
import com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment
import javax.inject.Inject

class LocalLoggerDetailsRouter @Inject constructor(
    private val fragment: LocalLoggerDetailsFragment
) : LocalLoggerDetailsContract.Router {
    override fun finish() {
        // Does nothing when the fragment is not attached to an activity.
        fragment.activity?.finish()
    }

    override fun showItemInfoDialog(sdkName: String?, entity: LocalLoggerDataEntity?) {
        // The dialog goes into the fragment's child fragment manager, so it is owned by this
        // fragment, not by the activity.
        LocalLoggerInfoFragment.newInstance(sdkName, entity).show(
            fragment.childFragmentManager,
            "LocalLoggerInfoFragment"
        )
    }
}
