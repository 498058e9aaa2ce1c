/*
 * An input view for an invitation code of 16 characters from A-Z and 0-9, shown in groups of four
 * joined by hyphens. formattingCode must be called once to attach the formatter to the code field.
 * validationCode strips the hyphens, checks the length and uses displayError to show or hide the
 * error views. Input stays disabled while the error is shown. invitationCode returns the field
 * text with its hyphens still in it.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.TextWatcherAdapter
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.databinding.ViewInvitationCodeBinding

class InvitationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewInvitationCodeBinding = ViewInvitationCodeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // This clears whatever the inflate call attached, so the binding root ends up as the only
        // child.
        removeAllViews()
        addView(binding.root)
    }

    private fun EditText.addTextChangedListener(formatter: (String) -> String) {
        this.addTextChangedListener(object : TextWatcherAdapter {
                // current holds the last formatted text. Because editable.replace triggers
                // afterTextChanged again, the equality check ends that second pass instead of
                // looping.
                var current: String = ""
                override fun afterTextChanged(editable: Editable) {
                    var clean: String = editable.toString().run { formatter(this) }

                    // Strip disallowed characters and re-apply the chunked format
                    if (editable.toString() != current) {
                        // Every character that is not an uppercase letter or a digit is removed,
                        // hyphens and lowercase included, so "ab-CD12" becomes "CD12".
                        clean = PATTERN.replace(editable.toString(), "")

                        // Only input of 16 characters or fewer updates current. Longer input, such
                        // as a 17th character typed, is replaced by the previous current, so the
                        // extra character is dropped.
                        if (clean.length <= CODE_LENGTH) {
                            current = formatter(clean)
                            editable.filters = emptyArray()
                        }
                        val length = editable.length
                        // This replaces the whole content with current, so typing "ABCD1" leaves
                        // "ABCD-1" in the field.
                        editable.replace(0, length, current, 0, current.length)
                    }
                }
            }
        )
    }

    fun displayError(isDisplay: Boolean, font: Typeface?) {
        font.applyToViews(
            binding.errorText
        )

        binding.errorIcon?.setVisible(isDisplay)
        binding.errorText?.setVisible(isDisplay)
        // The input is disabled while the error is visible and enabled again when it is hidden.
        binding.codeInput?.isEnabled = !isDisplay

    }

    fun formattingCode() {
        binding.codeField.addTextChangedListener {
            // The cleaned text is split into groups of four and joined with hyphens, so
            // "ABCD1234EF" becomes "ABCD-1234-EF".
            it.chunked(CODE_CHUNK)
                .joinToString(CODE_SEPARATOR)
        }
    }

    fun invitationCode() = binding.codeField.text.toString()

    fun validationCode(font: Typeface?): Boolean {
        // True means invalid: "ABCD-1234" has 8 characters without hyphens, and 8 is less than 16,
        // so this returns true and shows the error.
        val isError = binding.codeField.text.toString().replace("-", "").length < CODE_LENGTH
        displayError(isDisplay = isError, font = font)

        return isError
    }

    companion object {
        private val PATTERN: Regex = Regex("[^A-Z0-9]")

        const val CODE_SEPARATOR = "-"
        const val CODE_CHUNK = 4
        const val CODE_LENGTH = 16
    }
}
