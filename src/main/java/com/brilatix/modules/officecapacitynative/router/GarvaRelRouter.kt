/*
 * Turns navigation requests from the contract into screen changes for the host fragment. It can
 * finish the activity, push the create or policy screen onto the back stack, or open a separate
 * web view activity. Every call goes through the injected fragment, so that fragment must be
 * attached when a method runs.
 */
package com.brilatix.modules.officecapacitynative.router

import androidx.core.os.bundleOf
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import java.util.Date
import javax.inject.Inject

class GarvaRelRouter @Inject constructor(private val hostFragment: GarvaRelFragment) : GarvaRelContract.Router {

    override fun finish() {
        // Closes the whole host activity, not just this fragment, and requireActivity throws if
        // the fragment is detached.
        hostFragment.requireActivity().finish()
    }

    override fun goToCreateRequest(toolbarTitle: String?, date: Date) {
        // Adding to the back stack lets Back return to the main screen instead of leaving it.
        hostFragment.navigateToFragment(
            GarvaRelCreateFragment.newInstance(toolbarTitle, date),
            addToBackStack = true,
        )
    }

    override fun openPolicyDetails(policyDetails: OfficeAgreementPolicyEntity) {
        hostFragment.navigateToFragment(
            GarvaRelPoliciesFragment.newInstance(policyDetails),
            addToBackStack = true,
        )
    }

    override fun openUrl(url: String, title: String?) {
        // requireContext throws if the fragment is detached.
        hostFragment.requireContext().let { context ->
            CombinedWebViewActivity.navigate(
                context,
                bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                    "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                )
            )
        }
    }
}
