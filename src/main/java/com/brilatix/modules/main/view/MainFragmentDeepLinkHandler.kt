/*
 * Receives deep-link callbacks and forwards them to the fragment's presenter, unless the
 * fragment's manualBuildingSwitch is set. A successful link goes to handleDeepLink with the host
 * activity as navigator. An error goes on only when the activity's current intent is a VIEW intent
 * whose host or scheme matches the app's own link prefixes.
 */
package com.brilatix.modules.main.view

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import android.content.Intent
import com.brilatix.modules.main.DeepLinkHandler
import io.branch.referral.BranchError
import org.json.JSONObject

class MainFragmentDeepLinkHandler(
    private val fragment: MainFragment,
) : DeepLinkHandler {
    override fun onDeepLinkReceived(referringParams: JSONObject?) {
        if (!fragment.manualBuildingSwitch) {
            // The cast throws ClassCastException if the host activity does not implement
            // FragmentNavigator.
            fragment.presenter.handleDeepLink(referringParams, fragment.requireActivity() as FragmentNavigator)
        }
    }

    override fun onDeeplinkErrorReceived(error: BranchError?) {
        // Only report the error when the activity was opened through one of the app's own links
        if (!fragment.manualBuildingSwitch) {
            // A null intent, a non-VIEW action or a missing data URI gives false. Matching is by
            // prefix, so a host of samplebrand.app.example.other also matches.
            val isLocalhostOrUniversalLink =
                fragment.requireActivity().intent?.let { intent: Intent ->
                    if (intent.action == Intent.ACTION_VIEW) {
                        intent.data?.host?.startsWith("samplebrand.app.example") == true ||
                                intent.data?.host?.startsWith("sampleapp.test-app.example") == true ||
                                intent.data?.scheme?.startsWith("samplebrand") == true
                    } else false
                } ?: false


            if (isLocalhostOrUniversalLink) {
                fragment.presenter.handleDeeplinkError(error)
            }
        }
    }
}
