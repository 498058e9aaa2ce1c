/*
 * Focus listener chosen by a type given at construction. Type 0 covers the current-password field,
 * and any other value runs the fragment's repeat-password validation when focus is lost.
 */
package updatepassword.listeners

import android.view.View

import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment

class UpdatePasswordFocusListener(
    private val fragment: UpdatePasswordFragment,
    private val type: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (type) {
            TYPE_CURRENT_PASSWORD -> {
                if (!hasFocus) {
                    fragment.binding.inputField.text.toString().isBlank()
                }
            }
            else -> if (!hasFocus) fragment.isRepeatPasswordValid()
        }
    }

    companion object {
        /**
         * This is private, so callers pass 0 directly to select the current-password branch.
         */
        private const val TYPE_CURRENT_PASSWORD = 0
    }
}
