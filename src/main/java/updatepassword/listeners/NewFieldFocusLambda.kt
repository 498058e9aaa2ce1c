/*
 * Callback that moves focus to the fragment's new-password input field when invoked.
 */
package updatepassword.listeners

import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment

class NewFieldFocusLambda(private val fragment: UpdatePasswordFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.inputFieldNew.requestFocus()
    }
}
