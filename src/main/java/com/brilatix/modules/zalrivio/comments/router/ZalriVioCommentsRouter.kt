/*
 * Turns the presenter's navigation requests into fragment and activity transitions, using the
 * injected comments fragment as the anchor.
 */
package com.brilatix.modules.zalrivio.comments.router

import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.weltelin.ZalriVioSenderInfoEntity
import com.brilatix.modules.zalrivio.comments.contract.ZalriVioCommentsContract
import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment
import com.brilatix.modules.zalrivio.profile.view.ZalriVioProfileFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class ZalriVioCommentsRouter @Inject constructor(
    private val fragment: ZalriVioCommentsFragment
) : ZalriVioCommentsContract.Router {

    /**
     * This finishes the whole host activity, not only this fragment; requireActivity throws if the
     * fragment is detached.
     */
    override fun finish() {
        fragment.requireActivity().finish()
    }

    /**
     * The profile fragment is added to the back stack, so back returns to the comments.
     */
    override fun openProfile(member: ZalriVioSenderInfoEntity?, userUuid: String?) {
        fragment.navigateToFragment(
            ZalriVioProfileFragment.newInstance(member, userUuid),
            addToBackStack = true
        )
    }

    /**
     * The web page opens with navigation and microfrontend mode off; fragment.activity is nullable
     * here, unlike requireActivity() in finish().
     */
    override fun openTermsOfUse(url: String?) {
        CombinedWebViewActivity.navigate(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
            )
        )
    }
}
