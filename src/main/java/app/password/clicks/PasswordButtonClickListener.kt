/*
 * Handles the password screen's buttons: type 0 submits the fragment's email and the typed
 * password to the presenter, and any other type cancels.
 */
package app.password.clicks

import android.view.View
import com.brilatix.modules.password.view.PasswordFragment

class PasswordButtonClickListener(val fragment: PasswordFragment, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.presenter.handleNextClick(fragment.email, fragment.binding.inputField.text.toString())
            else -> fragment.presenter.handleCancelClick()
        }
    }
}
