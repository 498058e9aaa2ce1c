/*
 * Performs navigation for the request form through the injected fragment. Links open in a separate
 * web view activity, policy details open as a fragment pushed over the form, and finish closes the
 * host activity.
 */
package com.brilatix.modules.officecapacitynative.create.router

import androidx.core.os.bundleOf
import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class GarvaRelCreateRouter @Inject constructor(
    private val fragment: GarvaRelCreateFragment,
) : GarvaRelCreateContract.Router {

    override fun openUrl(url: String, title: String?) {
        // The bundle keys are plain strings that must match what the web view screen reads. The
        // title may be null, and the default script, in-page navigation and micro-frontend mode
        // are all switched off.
        CombinedWebViewActivity.navigate(
            fragment.requireContext(),
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }

    override fun openPolicyDetails(policyDetails: OfficeAgreementPolicyEntity) {
        // Pushed onto the back stack so back returns to the request form.
        fragment.navigateToFragment(
            GarvaRelPoliciesFragment.newInstance(policyDetails),
            addToBackStack = true
        )
    }

    override fun finish() {
        fragment.requireActivity().finish()
    }
}
