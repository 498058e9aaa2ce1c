/*
 * Opens the end-user license agreement page through the reset password fragment whenever this
 * action is invoked.
 */
package forgotpassword.listeners

import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment

class EulaLinkAction(private val resetPasswordFragment: ResetPasswordFragment) : () -> Unit {

    override fun invoke() {
        resetPasswordFragment.openUrl("https://www.app-vendor.example/end-user-license-agreement/")
    }

}
