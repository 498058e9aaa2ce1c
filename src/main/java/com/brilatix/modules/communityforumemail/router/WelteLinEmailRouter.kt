/*
 * Routes screen exits for this email flow by finishing the activity that hosts the injected
 * fragment.
 */
package com.brilatix.modules.communityforumemail.router

import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment

import javax.inject.Inject

class WelteLinEmailRouter @Inject constructor(private val fragment: WelteLinEmailFragment) : WelteLinEmailContract.Router {
    override fun finish() {
        fragment.requireActivity().finish()
    }
}
