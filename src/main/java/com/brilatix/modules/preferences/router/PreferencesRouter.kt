/*
 * Closes the preferences screen for the presenter by finishing the activity that hosts the
 * injected fragment.
 */
package com.brilatix.modules.preferences.router

import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.modules.preferences.view.PreferencesFragment
import javax.inject.Inject

class PreferencesRouter @Inject constructor(
    private val fragment: PreferencesFragment
) : PreferencesContract.Router {

    override fun finish() {
        // Does nothing when the fragment has no activity.
        fragment.activity?.finish()
    }

}
