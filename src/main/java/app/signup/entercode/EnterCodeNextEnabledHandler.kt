/*
 * Function object that enables or disables the enter-code screen's next button from a Boolean.
 */
package app.signup.entercode

import com.brilatix.databinding.FragmentSignUpEnterCodeBinding
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment

class EnterCodeNextEnabledHandler(val fragment: EnterCodeFragment) : (Boolean) -> Unit {

    override fun invoke (enable: Boolean) {
        (fragment.binding as FragmentSignUpEnterCodeBinding).next.isEnabled = enable
    }

}
