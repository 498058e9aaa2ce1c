/*
 * Turns the license screen's navigation requests into Android actions: it either closes the host
 * activity or opens a web view activity that shows one license's page. It keeps the fragment it
 * serves and reads that fragment's activity or context only when a call arrives, so both calls
 * depend on the fragment still being attached.
 */
package com.brilatix.modules.opensourcelicenses.router

import androidx.core.os.bundleOf
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class OpenSourceLicensesRouter @Inject constructor(
    private val fragment: OpenSourceLicensesFragment
) : OpenSourceLicensesContract.Router {

    /**
     * If the fragment is detached, activity is null and this call does nothing.
     */
    override fun finish() {
        fragment.activity?.finish()
    }

    /**
     * requireContext throws if the fragment is detached, unlike finish, which quietly skips.
     */
    override fun openLicenseItem(item: OpenSourceLicenseEntity) = fragment.requireContext().run {
        CombinedWebViewActivity.navigate(
            this, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to item.licenses?.firstOrNull()?.licenseUrl?.replace("http://", "https://"),
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to `$InternalALPlugin`.getStringNoDefaultValue(
                    fragment.requireContext(),
                    R.string.open_source_item_title,
                    item.project,
                    item.version
                ),
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }

    companion object

}
