/*
 * On the password screen, type 0 starts the forgot-password flow for the fragment's email. Any
 * other type swaps the clicked label between the localized show and hide texts and switches the
 * input between plain and masked text.
 */
package app.password.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.brilatix.modules.password.view.PasswordFragment

class PasswordVisibilityClickListener(val fragment: PasswordFragment, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.presenter.handleForgotPasswordClick(fragment.email)
            else -> {
                // Toggles the password between shown and hidden, keeping the selection
                val textView = view as TextView
                val inputField = fragment.binding.inputField
                fragment.binding.passwordInputLayout.setEndIconOnClickListener { }
                // The selection is saved here and restored below, so the cursor stays where the
                // user left it after the transformation method changes.
                val selectedStart = inputField.selectionStart
                val selectedEnd = inputField.selectionEnd
                // If the label matches neither text, including when localizedTexts is null, the
                // else branch runs and the password ends up masked.
                if (textView.text.toString() == fragment.localizedTexts?.get("auth_show")) {
                    textView.text = fragment.localizedTexts?.get("auth_hide")
                    inputField.transformationMethod = null
                } else {
                    textView.text = fragment.localizedTexts?.get("auth_show")
                    inputField.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                inputField.setSelection(selectedStart, selectedEnd)
            }
        }
    }
}
