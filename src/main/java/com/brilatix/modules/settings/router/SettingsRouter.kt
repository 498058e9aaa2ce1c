/*
 * Carries out settings navigation in four ways. Web pages open in `CombinedWebViewActivity` with a
 * fixed argument bundle. Update-password and licence screens open as fragments on the back stack.
 * Confirmation prompts show as a bottom sheet. The Salesforce mini-app opens through the injected
 * listener. Only the terms and privacy pages set a tracking screen, and the request-data and
 * delete-account pages leave it null.
 */
package com.brilatix.modules.settings.router

import androidx.core.os.bundleOf
import com.brilatix.core.di.SalesforceListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Activity
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import com.brilatix.modules.settings.contract.SettingsContract
import com.brilatix.modules.settings.view.SettingsFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class SettingsRouter @Inject constructor(
    private val fragment: SettingsFragment,
    private val salesforceListener: SalesforceListener,
) : SettingsContract.Router {

    override fun openTermsService(url: String, title: String) {
        // For example, terms open with tracking set to `TERMS_OF_SERVICE` and privacy with
        // `PRIVACY_POLICY`.
        openWebPage(url, title, TrackScreensV2.TERMS_OF_SERVICE)
    }

    override fun openPrivacyPolicy(url: String, title: String) {
        openWebPage(url, title, TrackScreensV2.PRIVACY_POLICY)
    }

    override fun openRequestYourData(url: String, title: String) {
        openWebPage(url, title)
    }

    override fun openUpdatePassword() {
        // Adding to the back stack lets Back return to settings instead of leaving it.
        fragment.navigateToFragment(UpdatePasswordFragment.getInstance(), addToBackStack = true)
    }

    override fun openSelectLanguage() {
        LanguagesV1Activity.navigate(fragment.activity)
    }

    override fun openConfirmationModal(message: String, positiveText: String, negativeText: String,
                                       listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener) {
        ConfirmationBottomSheetV1.newInstance(message, positiveText, negativeText).apply {
            // The listener is set before `show`, so the sheet already has it when the user taps a
            // button.
            confirmationListener = listener
        }.show(fragment.childFragmentManager, "ConfirmationBottomSheet")
    }

    override fun openOssLicenses() {
        fragment.navigateToFragment(OpenSourceLicensesFragment.getInstance(), addToBackStack = true)
    }

    override fun openAuthorization() {
        MainActivity.navigate(fragment.activity, true)
    }

    override fun openDeleteAccountWebPage(url: String, title: String) {
        openWebPage(url, title)
    }

    override fun finish() {
        fragment.activity?.finish()
    }

    /**
     * The keys are literal strings and must match the ones the web view fragments read. Navigation
     * is disabled and microfrontend mode is off for every page opened here, and `title` and
     * `trackingScreen` may go into the bundle as null.
     */
    private fun openWebPage(url: String, title: String?, trackingScreen: TrackScreensV2? = null) {
        CombinedWebViewActivity.navigate(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
                "BaseWebViewFragment.ARGUMENT_TRACKING_SCREEN" to trackingScreen
            )
        )
    }

    override fun goToSalesforceMiniapp(url: String, title: String?) {
        // `requireContext()` throws if the fragment has been detached when this is called.
        salesforceListener.openSalesforceMiniapp(fragment.requireContext(), url, title)
    }
}
