/*
 * Click listener whose behaviour is chosen by the type given at construction: 0 submits the
 * password change, 1 toggles visibility of the current-password field, and any other value toggles
 * the repeat field. The submit path needs a non-blank current password and both the new and repeat
 * validations to pass. It then hands the current and new text to the presenter.
 */
package updatepassword.listeners

import android.view.View
import android.widget.TextView

import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment

class UpdatePasswordClickListener(private val fragment: UpdatePasswordFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // Update Password
            TYPE_BUTTON -> {
                // The infix and does not short-circuit, so both validation calls run every time.
                // For example, a blank current password still triggers new and repeat validation
                // before the submit is skipped.
                if (!fragment.binding.inputField.text.toString().isBlank() and fragment.isNewPasswordValid() and
                    fragment.isRepeatPasswordValid()) {
                    fragment.presenter.handleUpdatePasswordClick(
                        fragment.binding.inputField.text.toString(),
                        fragment.binding.inputFieldNew.text.toString()
                    )
                }
            }
            // Toggle Current Password
            TYPE_TOGGLE_CURRENT -> {
                // The clicked view must be a TextView, or the cast throws.
                fragment.togglePasswordVisibility(
                    view as TextView,
                    fragment.binding.inputField,
                    fragment.binding.currentPasswordInputLayout,
                )
            }
            // Toggle Repeated Password
            else -> {
                // Any type other than 0 or 1, such as 2 or -1, ends up here.
                fragment.togglePasswordVisibility(
                    view as TextView,
                    fragment.binding.inputFieldRepeat,
                    fragment.binding.confirmNewPasswordInputLayout,
                )
            }
        }
    }

    /**
     * These are private, so callers pass the raw ints.
     */
    companion object {
        private const val TYPE_BUTTON = 0
        private const val TYPE_TOGGLE_CURRENT = 1
    }
}
