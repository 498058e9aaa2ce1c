/*
 * Handles clicks on the reset password screen, selected by type: 0 submits the new password, and
 * any other value toggles whether the password shows as plain text.
 */
package forgotpassword.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment

class ResetPasswordClickListener(private val resetPasswordFragment: ResetPasswordFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                // Missing arguments fall back to an empty email and a code of -1 before they reach
                // the presenter.
                resetPasswordFragment.presenter.handleNextClick(
                    resetPasswordFragment.arguments?.getString("email") ?: "",
                    resetPasswordFragment.arguments?.getInt("code") ?: -1,
                    resetPasswordFragment.binding.passwordInput.text.toString()
                )
            }
            else -> {
                val textView = view as TextView
                val binding = resetPasswordFragment.binding

                val editText = binding.passwordInput
                var textInputLayout = binding.passwordInputLayout
                // Replaces the end icon's click handler on the input layout with one that does
                // nothing.
                textInputLayout.setEndIconOnClickListener({_ -> })
                val selectionStart =  editText.selectionStart
                val selectionEnd = editText.selectionEnd

                // The label text decides the direction; if localizedStrings is null this never
                // matches, so the password is masked and the label is cleared.
                if (textView.text.toString() == resetPasswordFragment.localizedStrings?.get("auth_show")) {
                    textView.text = resetPasswordFragment.localizedStrings?.get("auth_hide")
                    // A null transformation method displays the password as plain text.
                    editText.transformationMethod = null
                } else {
                    textView.text = resetPasswordFragment.localizedStrings?.get("auth_show")
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Restores the saved cursor and selection, which can be lost when the
                // transformation method changes.
                editText.setSelection(selectionStart, selectionEnd)
            }
        }
    }

}
