/*
 * Moves from building selection to the email login screen and inherits the other signup navigation
 * from BaseSignUpRouter.
 */
package com.brilatix.modules.signup.building.router

import android.os.Bundle

import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.view.SelectBuildingFragment

import javax.inject.Inject

class SelectBuildingRouter @Inject constructor(
        private val fragment: SelectBuildingFragment
) : BaseSignUpRouter(fragment),
        SelectBuildingContract.Router {

    override fun goToLogin(email: String?) {
        // The email is passed under the key signinEmail, and a null email is still stored under
        // that key.
        fragment.navigateToFragment(
                EmailFragment.newInstance(
                        Bundle().apply {
                            putString("signinEmail", email)
                        }
                )
        )
    }
}
