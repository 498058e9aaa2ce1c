/*
 * Implements the company details navigation contract by acting through the hosting fragment's
 * activity: it opens a map for an address, opens URLs in the combined web view activity with
 * different argument bundles, and closes the screen. The activity is looked up on each call rather
 * than stored. openCompanyMap uses requireActivity, which throws when the fragment is not
 * attached. The other methods pass the nullable activity instead.
 */
package com.brilatix.modules.companydetails.router

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class CompanyDetailsRouter @Inject constructor(
    private val fragment: CompanyDetailsFragment
) : CompanyDetailsContract.Router {
    override fun openCompanyMap(latitude: String, longitude: String, address: String) {
        // Builds a geo URI where only the address is percent-encoded, e.g. latitude "10.5",
        // longitude "-3.2", address "Main St" gives geo:10.5,-3.2?q=Main%20St.
        val mapIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("geo:".plus(latitude).plus(",").plus(longitude)
                .plus("?q=").plus(Uri.encode(address))
            )
        )

        // Pinning the package makes the intent resolve only when that maps app is installed.
        mapIntent.setPackage("com.google.android.apps.maps")

        val packageManager = fragment.requireActivity().packageManager

        packageManager?.let {
            // resolveActivity returns null when nothing handles the intent, so the map is silently
            // skipped instead of startActivity throwing ActivityNotFoundException.
            mapIntent.resolveActivity(it)?.let {
                fragment.requireActivity().startActivity(mapIntent)
            }
        }
    }

    /**
     * Loads the URL with navigation and microfrontend mode turned off, and with no toolbar title.
     */
    override fun openAction(url: String) {
        CombinedWebViewActivity.navigate(
            context = fragment.activity,
            extras = bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
            ),
        )
    }

    /**
     * Unlike openAction, this sets a toolbar title, disables the default script and enables
     * navigation and microfrontend mode.
     */
    override fun openCompanyUrl(url: String, title: String) {
        CombinedWebViewActivity.navigate(
            context = fragment.activity,
            extras = bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to true,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true,
            ),
        )
    }

    /**
     * Does nothing when the fragment is detached and has no activity.
     */
    override fun finish() {
        fragment.activity?.finish()
    }
}
