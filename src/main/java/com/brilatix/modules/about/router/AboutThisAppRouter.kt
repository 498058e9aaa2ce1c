/*
 * Turns router calls into navigation from the injected fragment. Terms and privacy start
 * CombinedWebViewActivity with a bundle of url, toolbar title, two false flags and a tracking
 * screen. Open-source attribution puts a licenses fragment on the back stack, and finish closes
 * the fragment's host activity if it has one.
 */
package com.brilatix.modules.about.router

import androidx.core.os.bundleOf
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.modules.about.contract.AboutThisAppContract
import com.brilatix.modules.about.view.AboutThisAppFragment
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class AboutThisAppRouter @Inject constructor(
    private val fragment: AboutThisAppFragment
): AboutThisAppContract.Router {

    override fun openTermsOfService(url: String, title: String) {
        openCombinedWebView(url, title, TrackScreensV2.TERMS_OF_SERVICE)
    }

    override fun openPrivacyPolicy(url: String, title: String) {
        openCombinedWebView(url, title, TrackScreensV2.PRIVACY_POLICY)
    }

    override fun openOpenSourceAttribution() {
        fragment.navigateToFragment(OpenSourceLicensesFragment.getInstance(), addToBackStack = true)
    }

    override fun finish() {
        fragment.activity?.finish()
    }
    
    /**
     * Both web links share this builder and differ only in the TrackScreensV2 value;
     * fragment.activity may be null when the fragment is detached, and it is passed on unchanged.
     */
    fun openCombinedWebView(url: String, title: String, trackingScreen: TrackScreensV2) {
        CombinedWebViewActivity.navigate(fragment.activity, bundleOf(
            ARGUMENT_URL_TO_LOAD to url,
            ARGUMENT_TOOLBAR_TITLE to title,
            ARGUMENT_IS_NAVIGATION_ENABLED to false,
            ARGUMENT_IS_MICROFRONTEND to false,
            ARGUMENT_TRACKING_SCREEN to trackingScreen))
    }

    companion object {
        /**
         * The keys are literal strings named after the web view classes and are not checked
         * against them when compiling, so they must be kept in step by hand.
         */
        private const val ARGUMENT_URL_TO_LOAD = "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD"
        private const val ARGUMENT_TOOLBAR_TITLE = "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE"
        private const val ARGUMENT_IS_NAVIGATION_ENABLED = "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED"
        private const val ARGUMENT_IS_MICROFRONTEND = "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND"
        private const val ARGUMENT_TRACKING_SCREEN = "BaseWebViewFragment.ARGUMENT_TRACKING_SCREEN"
    }

}
