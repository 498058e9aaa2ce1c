package com.brilatix.modules.amenitydetails.router

import androidx.core.os.bundleOf
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import j0.EventCursorCallback
import javax.inject.Inject

class AmenityDetailsRouter @Inject constructor(
    private val amenityDetailsFragment: AmenityDetailsFragment,
) : AmenityDetailsContract.Router {

    /**
     * Does nothing when the fragment is detached and has no activity.
     */
    override fun finish() {
        amenityDetailsFragment.activity?.finish()
    }

    /**
     * The default page script is requested for every URL except those containing "revel";
     * navigation and micro-frontend modes are always off here.
     */
    override fun openAction(url: String) {
        CombinedWebViewActivity.navigate(amenityDetailsFragment.activity, bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
            "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to !url.contains("revel"),
            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
        ))
    }

    /**
     * Sharing waits for Branch to generate a short URL asynchronously; the callback gets the share
     * text and title.
     */
    override fun openShare(deeplink: BranchUniversalObject, title: String?, shareText: String?) {
        deeplink.generateShortUrl(amenityDetailsFragment.requireContext(), LinkProperties(),
            EventCursorCallback(this, shareText, title, 1))
    }
}
