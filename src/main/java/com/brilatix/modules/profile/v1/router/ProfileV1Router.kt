/*
 * Turns the first profile screen's Router calls into navigation. Fragment destinations go through
 * the fragment's navigateToFragment with a back-stack entry, so Back returns to the profile.
 * Payments and authorization are started from the fragment's host activity.
 */
package com.brilatix.modules.profile.v1.router

import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.preferences.view.PreferencesFragment
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import javax.inject.Inject

class ProfileV1Router @Inject constructor(
    val fragment: ProfileV1Fragment
) : ProfileV1Contract.Router {

    /**
     * The WelteLin route opens PreferencesFragment.
     */
    override fun openWelteLin() {
        fragment.navigateToFragment(
            fragment = PreferencesFragment.getInstance(),
            addToBackStack = true
        )
    }

    override fun openMyBuildings() {
        fragment.navigateToFragment(
            fragment = BuildingsV1Fragment.getInstance(),
            addToBackStack = true
        )
    }

    /**
     * fragment.activity is nullable and is passed as is, so a detached fragment hands null to
     * navigate.
     */
    override fun openPayments() {
        PaymentsActivity.navigate(fragment.activity)
    }

    override fun openPhone() {
        // no-op here
    }

    override fun openUpdatePassword() {
        fragment.navigateToFragment(
            fragment = UpdatePasswordFragment.getInstance(),
            addToBackStack = true
        )
    }

    /**
     * The safe call makes finish do nothing when the fragment is no longer attached to an
     * activity.
     */
    override fun finish() {
        fragment.activity?.finish()
    }

    override fun openAuthorization() {
        // The true argument is passed through to MainActivity.navigate along with the possibly
        // null activity.
        MainActivity.navigate(fragment.activity, true)
    }
}
