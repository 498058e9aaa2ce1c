/*
 * Navigates away from the congratulations screen through its hosting fragment: to the email login
 * screen, into the main activity, or out by finishing the activity.
 */
package com.brilatix.modules.signup.congrats.router

import android.content.SharedPreferences
import android.os.Bundle
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import javax.inject.Inject

class CongratsRouter @Inject constructor(
    private val fragment: CongratsFragment,
    private val sharedPreferences: SharedPreferences
) : CongratsContract.Router {

    /**
     * Clears the back stack first so the email screen does not sit above the earlier sign-up
     * screens. A null email is still put under signinEmail.
     */
    override fun goToLogin(email: String?) {
        fragment.clearFragmentsBackStack()
        fragment.navigateToFragment(
            EmailFragment.newInstance(
                Bundle().apply {
                    putString("signinEmail", email)
                }
            )
        )
    }

    override fun goToMainActivity() {
        // commit writes synchronously and returns whether the write succeeded. The main activity
        // opens only on success; otherwise nothing happens.
        if (sharedPreferences.edit().putBoolean("verifiedCode", true).commit()) {
            MainActivity.navigate(fragment.activity)
        }
    }

    /**
     * Evaluates to Unit when the fragment has no activity, so the call does nothing while
     * detached.
     */
    override fun finish() = fragment.activity?.finish() ?: Unit
}
