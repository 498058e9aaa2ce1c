/*
 * Carries out the language picker's navigation through the fragment's host activity, either
 * opening the main screen or closing the picker.
 */
package com.brilatix.modules.languagepicker.v1.router

import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Fragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class LanguagesV1Router @Inject constructor(private val fragment: LanguagesV1Fragment) : LanguagesV1Contract.Router {

    override fun navigateToMainScreen() = MainActivity.navigate(fragment.activity)

    /**
     * When the fragment is detached and has no activity, this does nothing.
     */
    override fun finish() {
        fragment.activity?.finish()
    }
}
