/*
 * Shows an error screen with a title, a description and a retry or contact-support button. Callers
 * set click listeners through the two setters and configure everything else in one call to
 * setupRetryView. That call applies the font, the button colour and the texts, and then chooses
 * which button is visible. Each step reaches the child views through the single binding created at
 * construction.
 */
package com.brilatix.core.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.brilatix.core.databinding.ViewRetryBinding
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible

class RetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true adds the layout's children to this view during
     * construction, so every method below can use binding right away.
     */
    private val binding = ViewRetryBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setColors(@ColorInt color: Int) {
        binding.tryAgainButton.setBackgroundColor(color)
        binding.contactSupportButton.setBackgroundColor(color)
    }

    private fun setTextFonts(font: Typeface?) {
        val fonts = arrayOf(
          binding.errorTitle,
          binding.errorDescription,
          binding.tryAgainButton,
          binding.contactSupportButton
        )
        // Passes the nullable font to the applyToViews extension, with all four text views spread
        // as varargs.
        font.applyToViews(*fonts)
    }

    private fun setTexts(errorTitle: String, errorDescription: String, textButton: String) {
        binding.errorTitle.text = errorTitle
        binding.errorDescription.text = errorDescription
        binding.tryAgainButton.text = textButton
        // Both buttons share one label because setupRetryView never shows both at once, so a
        // single text serves whichever one is visible.
        binding.contactSupportButton.text = textButton
    }

    fun setContactSupportClickListener(onClickListener: OnClickListener) {
        binding.contactSupportButton.setOnClickListener(onClickListener)
    }

    fun setTryAgainClickListener(onClickListener: OnClickListener) {
        binding.tryAgainButton.setOnClickListener(onClickListener)
    }

    fun setupRetryView(
        font: Typeface?, @ColorInt color: Int, errorTitle: String,
        errorDescription: String, textButton: String, displayTryAgain: Boolean,
        displayUnsupportedPage: Boolean
    ) {
        setTextFonts(font)
        setColors(color)
        setTexts(errorTitle, errorDescription, textButton)
        // An unsupported page hides both buttons whatever displayTryAgain says. Otherwise exactly
        // one button shows: with displayTryAgain false, only contact support is visible.
        if (displayUnsupportedPage) {
            binding.tryAgainButton.setVisible(false)
            binding.contactSupportButton.setVisible(false)
        } else {
            binding.tryAgainButton.setVisible(displayTryAgain)
            binding.contactSupportButton.setVisible(!displayTryAgain)
        }
    }
}
