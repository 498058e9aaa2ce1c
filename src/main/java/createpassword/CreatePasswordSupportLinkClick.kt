/*
 * Sends the support link to a partner contact page for landlord or operator users, otherwise to
 * the presenter's own support handling.
 */
package createpassword

import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment

class CreatePasswordSupportLinkClick(
    private val isLandlordSupport: Boolean,
    private val isOperatorSupport: Boolean,
    private val fragment: CreatePasswordFragment
) : () -> Unit {

    override fun invoke() {
        if (isLandlordSupport || isOperatorSupport) {
            // When both flags are true, the landlord page wins.
            fragment.openUrl(
                if (isLandlordSupport) {
                    "https://www.landlord-partner.example/en_CA/contact-us.html"
                } else if (isOperatorSupport) {
                    "https://www.operator-partner.example/nous-joindre/"
                } else {
                    "https://www.workplace-app.example/eula"
                }
            )
        } else {
            // With neither flag set, no address is opened here and the presenter decides.
            fragment.presenter.handleSupportClick()
        }
    }
}
