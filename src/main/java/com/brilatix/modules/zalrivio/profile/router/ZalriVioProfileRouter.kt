/*
 * Navigation for the profile screen, built around the fragment the component binds; finish closes
 * the activity hosting that fragment.
 */
package com.brilatix.modules.zalrivio.profile.router

import com.brilatix.modules.zalrivio.profile.contract.ZalriVioProfileContract
import com.brilatix.modules.zalrivio.profile.view.ZalriVioProfileFragment
import javax.inject.Inject

class ZalriVioProfileRouter @Inject constructor(private val fragment: ZalriVioProfileFragment) :
    ZalriVioProfileContract.Router {

    override fun openEmail() {
    }

    override fun finish() {
        fragment.requireActivity().finish()
    }
}
