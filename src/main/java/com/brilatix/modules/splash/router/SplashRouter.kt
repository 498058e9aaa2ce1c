/*
 * Turns the splash screen's routing decisions into fragment navigation through the injected
 * SplashFragment. Each open method builds the target fragment and its arguments, then passes it to
 * navigateToFragment. Only openMain forwards shared-element views, and finish closes the hosting
 * activity.
 */
package com.brilatix.modules.splash.router

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.splash.contract.SplashContract
import com.brilatix.modules.splash.view.SplashFragment
import com.brilatix.modules.sso.view.SsoSignInFragment
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import javax.inject.Inject

class SplashRouter @Inject constructor(private val fragment: SplashFragment) : SplashContract.Router {

    override fun finish() {
        // When the fragment is not attached to an activity, the safe call makes this do nothing.
        fragment.activity?.finish()
    }

    override fun openAuthorization(showTokenExpiredDialog: Boolean) {
        // The flag travels to EmailFragment under the "show_token_expired_dialog" key.
        val bundle = bundleOf("show_token_expired_dialog" to showTokenExpiredDialog)
        fragment.navigateToFragment(EmailFragment.newInstance(bundle))
    }

    override fun openEnterCode() {
        fragment.navigateToFragment(EnterCodeFragment.newInstance(false))
    }

    override fun openMain(sharedElements: Map<View, String>, bundle: Bundle) {
        val nextFragment = MainFragment.newInstance()
        // The caller's bundle replaces any arguments that newInstance may have set, so
        // MainFragment sees only what the caller put in.
        nextFragment.arguments = bundle
        fragment.navigateToFragment(nextFragment, sharedElements)
    }

    override fun openTermsOfService(sharedElements: Map<View, String>, bundle: Bundle) {
        val policiesArguments = bundleOf(
            "sign_up_entity" to SignUpEntity(),
            "from_sso" to false,
            "sso_transaction_uuid" to "",
            "is_login_flow" to true
        )
        // This merge runs after the defaults, so caller keys win. For example, a bundle holding
        // "is_login_flow" = false overrides the true written above.
        policiesArguments.putAll(bundle)
        fragment.navigateToFragment(
            PoliciesFragment.newInstance(policiesArguments)
        )
    }

    override fun openSsoSignIn() =
        fragment.navigateToFragment(SsoSignInFragment.newInstance())

    override fun openUpdateBlocker() {
        fragment.navigateToFragment(UpdateBlockerFragment.newInstance())
    }

    override fun openMaintenance() {
        fragment.navigateToFragment(MaintenanceFragment.newInstance())
    }
}
