/*
 * Receives the Branch session init result and routes it by kind. Kind 0 treats target as
 * MainActivity and passes either the error or the params to its deepLinkHandler. Any other kind
 * treats target as MainFragment and passes them to its presenter, gated by the fragment's
 * deeplinkHandled and manualBuildingSwitch flags; each fragment-path exit resets deeplinkHandled
 * to false.
 */
package app.main.handlers

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import android.content.Intent
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import timber.log.Timber

class DeepLinkInitListener(
    private val target: Any,
    private val kind: Int
) : Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        when (kind) {
            0 -> {
                // MainActivity
                error?.let {
                    (target as MainActivity).deepLinkHandler?.onDeeplinkErrorReceived(it)
                } ?: run {
                    (target as MainActivity).deepLinkHandler?.onDeepLinkReceived(referringParams)
                }
                // With no error, a null referringParams logs the text "null".
                error?.let { Timber.i(it.message) } ?: run { Timber.i(referringParams.toString()) }
            }
            else -> {
                // MainFragment
                val owner = target as MainFragment
                // An already-handled link is skipped once; clearing the flag lets the next
                // callback through.
                if (owner.deeplinkHandled) {
                    owner.deeplinkHandled = false
                    return
                }
                // While manualBuildingSwitch is set, which DelayedResetCoroutine clears later,
                // callbacks are dropped.
                if (owner.manualBuildingSwitch) {
                    owner.deeplinkHandled = false
                    return
                }
                // Errors reach the presenter only for an ACTION_VIEW launch whose host or scheme
                // matches a listed prefix; other errors are ignored.
                if (error != null) {
                    val intent = owner.requireActivity().intent
                    intent?.let { intent ->
                        if (intent.action.equals(Intent.ACTION_VIEW) &&
                            (
                                intent.data?.host?.startsWith("tenantapp.link.example") == true ||
                                    intent.data?.host?.startsWith("vendorapp.test.example") == true ||
                                    intent.data?.scheme?.startsWith("tenantapp") == true
                                )
                        ) {
                            owner.presenter.handleDeeplinkError(error)
                        }
                    }
                } else {
                    // requireActivity() throws when detached, and the cast fails unless the
                    // activity implements FragmentNavigator.
                    owner.presenter.handleDeepLink(referringParams, owner.requireActivity() as FragmentNavigator)
                }
                owner.deeplinkHandled = false
            }
        }
    }
}
