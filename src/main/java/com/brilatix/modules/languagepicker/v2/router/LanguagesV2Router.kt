/*
 * Routing for the language picker, acting through the host activity of the injected fragment:
 * closing that activity or opening the main screen.
 */
package com.brilatix.modules.languagepicker.v2.router

import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class LanguagesV2Router @Inject constructor(
    private val fragment: LanguagesV2Fragment
) : LanguagesV2Contract.Router {

    override fun finish() {
        // Safe call so nothing happens if the fragment is no longer attached to an activity.
        fragment.activity?.finish()
    }

    override fun navigateToMainScreen() {
        MainActivity.navigate(fragment.activity)
    }
}
