/*
 * Performs the details screen's navigation through the injected fragment: it either finishes the
 * host activity or navigates to a comments or email fragment with addToBackStack set.
 */
package com.brilatix.modules.zalrivio.details.router

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment
import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment
import com.brilatix.modules.zalrivio.details.contract.ZalriVioContract
import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment

import javax.inject.Inject

class ZalriVioRouter @Inject constructor(val fragment: ZalriVioFragment) : ZalriVioContract.Router {

    override fun finish() {
        // requireActivity throws when the fragment is detached, so call this only while it is
        // attached.
        fragment.requireActivity().finish()
    }

    override fun openComments(postEntity: ZalriVioEntity, userUuid: String) {
        fragment.navigateToFragment(ZalriVioCommentsFragment.newInstance(postEntity, userUuid), addToBackStack = true)
    }

    /**
     * The email screen gets only the post item, while the comments screen also needs the user
     * UUID.
     */
    override fun openEmail(item: ZalriVioEntity) {
        fragment.navigateToFragment(WelteLinEmailFragment.newInstance(item), addToBackStack = true)
    }
}
