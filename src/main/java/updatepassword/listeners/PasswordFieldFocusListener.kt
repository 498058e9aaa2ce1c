/*
 * Focus listener that runs the fragment's new-password validation each time its field loses focus,
 * while gaining focus does nothing.
 */
package updatepassword.listeners

import android.view.View

import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment

class PasswordFieldFocusListener (private val fragment: UpdatePasswordFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.isNewPasswordValid()
        }
    }
}
