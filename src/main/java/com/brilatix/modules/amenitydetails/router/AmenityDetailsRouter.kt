/*
 * Routes the amenity details screen to other screens through its injected fragment. It can close
 * the host activity, open a URL in CombinedWebViewActivity, or share a Branch short link through
 * the system chooser. Each method reaches the activity or context through the fragment. When the
 * fragment is detached, finish does nothing, but openShare's requireContext calls throw, including
 * those inside the asynchronous link callback.
 */
package com.brilatix.modules.amenitydetails.router

import android.content.Intent
import androidx.core.os.bundleOf
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class AmenityDetailsRouter @Inject constructor(
    private val amenityDetailsFragment: AmenityDetailsFragment,
) : AmenityDetailsContract.Router {

    override fun finish() {
        amenityDetailsFragment.activity?.finish()
    }

    override fun openAction(url: String) {
        // The argument keys are literal strings. The default-script flag is false only for URLs
        // containing "revel", and the navigation and microfrontend flags are always false.
        CombinedWebViewActivity.navigate(amenityDetailsFragment.activity, bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
            "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to !url.contains("revel"),
            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
        ))
    }

    override fun openShare(deeplink: BranchUniversalObject, title: String?, shareText: String?) {
        // The short URL arrives asynchronously in the lambda, with error null on success.
        deeplink.generateShortUrl(amenityDetailsFragment.requireContext(), LinkProperties()) { url, error ->
            // The steps of EventCursorCallback's link callback (kind 1), which stays out of the
            // build. Placeholders are filled only when shareText is non-null; a null title becomes
            // an empty string. On an error nothing is shared and only the message is logged.
            if (error == null) {
                val context = amenityDetailsFragment.requireContext()
                // For example, shareText "Meet at {title} in {commonName}" with title "Gym"
                // becomes "Meet at Gym in Example Plaza", which fills R.string.share_link together
                // with url.
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.share_link_subject))
                    .putExtra(
                        Intent.EXTRA_TEXT, `$InternalALPlugin`.getStringNoDefaultValue(
                            context, R.string.share_link,
                            shareText?.replace("{commonName}", "Example Plaza")
                                ?.replace("{appName}", "EXAMPLEPLAZA".uppercase(Locale.getDefault()))
                                ?.replace("{title}", title ?: ""), url
                        )
                    )
                // The chooser reuses the subject string as its title.
                amenityDetailsFragment.requireActivity().startActivity(
                    Intent.createChooser(shareIntent, `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.share_link_subject))
                )
            } else {
                Timber.e(error.message)
            }
        }
    }
}
