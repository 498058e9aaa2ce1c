/*
 * Turns the screen's navigation requests into Android navigation through the hosting fragment. It
 * can finish the activity, go back to authorization in MainActivity, show a confirmation bottom
 * sheet, open a web view, or push the password update screen. Each request reads fragment.activity
 * or the fragment's managers when it is called, not when the router is built.
 */
package com.brilatix.modules.privacysecurity.router

import androidx.core.os.bundleOf
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class PrivacySecurityRouter @Inject constructor(private val fragment: PrivacySecurityFragment) :
        PrivacySecurityContract.Router {

    override fun finish() {
        // The safe call means nothing happens when the fragment is no longer attached to an
        // activity.
        fragment.activity?.finish()
    }

    override fun openAuthorization() {
        MainActivity.navigate(fragment.activity, true)
    }

    override fun openConfirmationModal(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        positiveButtonColor: Int,
        iconResId: Int,
        listener: ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener
    ) {
        ConfirmationBottomSheetV2.newInstance(
            title,
            message,
            positiveText,
            negativeText,
            positiveButtonColor,
            iconResId
        ).apply {
            // The listener is set before show, so the sheet's buttons are wired before the user
            // can see them.
            setConfirmationListener(listener)
            // Using childFragmentManager ties the sheet to this fragment's lifecycle, and the tag
            // names the sheet within that manager.
            show(fragment.childFragmentManager, "ConfirmationBottomSheetV2")
        }
    }

    override fun openRequestYourData(url: String, title: String) {
        // These bundle keys are plain strings, so they must match exactly what the web view screen
        // reads. The page opens with in-page navigation off, not as a microfrontend, and with no
        // tracking screen.
        CombinedWebViewActivity.navigate(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
                "BaseWebViewFragment.ARGUMENT_TRACKING_SCREEN" to null
            )
        )
    }

    override fun openUpdatePassword() {
        // Adding to the back stack lets back return to the privacy screen.
        fragment.navigateToFragment(UpdatePasswordFragment.getInstance(), addToBackStack = true)
    }
}
