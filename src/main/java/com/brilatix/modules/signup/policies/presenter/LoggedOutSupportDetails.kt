/*
 * Produces the support details text for a signed-out user as a function object, filling the
 * logged-out format with the app name and a fixed string.
 */
package com.brilatix.modules.signup.policies.presenter

import com.sydalio.android.`$InternalALPlugin`

import com.brilatix.R

class LoggedOutSupportDetails(private val presenter: PoliciesPresenter) : () -> String {

    override fun invoke(): String =
        `$InternalALPlugin`.getStringNoDefaultValue(
            presenter.context,
            R.string.support_details_format_logged_out,
            `$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.app_name),
            "23.06.27"
        )

}
