/*
 * Produces the support details text for a signed-in user as a function object, filling the
 * logged-in format with the app name, the given email and a fixed string.
 */
package com.brilatix.modules.signup.policies.presenter

import com.sydalio.android.`$InternalALPlugin`

import com.brilatix.R

class LoggedInSupportDetails(private val presenter: PoliciesPresenter, private val email: String) : () -> String {

    /**
     * The text is rebuilt on each call from the presenter's current context.
     */
    override fun invoke(): String =
        `$InternalALPlugin`.getStringNoDefaultValue(
            presenter.context,
            R.string.support_details_format_logged_in,
            `$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.app_name),
            email,
            "23.06.27"
        )

}
