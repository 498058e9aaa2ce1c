/*
 * Callback that moves focus to the fragment's repeat-password input field when invoked.
 */
package updatepassword.listeners

import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment

class RepeatFieldFocusLambda(private val fragment: UpdatePasswordFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.inputFieldRepeat.requestFocus()
    }
}
