/*
 * Click handler that asks the presenter to deal with contact-us, passing the sign-up email, or
 * null when there is no sign-up entity.
 */
package app.signup.policies2

import com.brilatix.modules.signup.policies.view.PoliciesFragment

class ContactUsClickAction(private val fragment: PoliciesFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.handleContactUsClick(fragment.getSignUpEntity()?.email)
    }
}
