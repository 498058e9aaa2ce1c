/*
 * Acts as a (Boolean) -> Unit that enables or disables the enter-code fragment's next button on
 * each call.
 */
package app.forgotpassword.ui

import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment

class NextButtonEnabledSetter(private val fragment: ForgotPasswordEnterCodeFragment) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.next.isEnabled = enabled
    }
}
