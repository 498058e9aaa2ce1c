/*
 * Callback that sends the current and new password text to the presenter only after the fragment
 * reports all password fields valid.
 */
package updatepassword.listeners

import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment

class SubmitPasswordLambda (private val fragment: UpdatePasswordFragment) : () -> Unit {

    override fun invoke() {
        // The repeat field's text is not passed on.
        if (fragment.allPasswordFieldsValid()) {
            fragment.presenter.handleUpdatePasswordClick(
                fragment.binding.inputField.text.toString(),
                fragment.binding.inputFieldNew.text.toString(),
            )
        }
    }
}
