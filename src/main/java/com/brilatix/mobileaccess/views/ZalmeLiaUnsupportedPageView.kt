/*
 * Shows an error page with a title, a description and two action buttons, try again and contact
 * support, whose texts, fonts, color and click listeners are set by the caller. Each of the three
 * show methods sets the description and picks which buttons are visible. The choices are only
 * contact support, only try again, or neither for the unsupported case.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.databinding.ViewZalmeLiaUnsupportedPageBinding

class ZalmeLiaUnsupportedPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewZalmeLiaUnsupportedPageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Fonts are split by role: this one covers the description, setHeaderFont covers the title and
     * setButtonsFont covers both buttons.
     */
    fun setBodyFont(font: Typeface?) {
        font.applyToViews(binding.errDescr)
    }

    fun setButtonsFont(font: Typeface?) {
        font.applyToViews(binding.tryAgain, binding.contactSupport)
    }

    fun setColors(color: Int) {
        binding.tryAgain.setBackgroundColor(color)
        binding.contactSupport.setBackgroundColor(color)
    }

    fun setContactSupportClickListener(onClickListener: OnClickListener) {
        binding.contactSupport.setOnClickListener(onClickListener)
    }

    fun setHeaderFont(font: Typeface?) {
        font.applyToViews(binding.errTitle)
    }

    /**
     * The title set here is replaced if showUnsupportedView runs later, because that method writes
     * errTitle too.
     */
    fun setLocalization(errorTitle: String, tryAgain: String, contactSupport: String) {
        binding.errTitle.text = errorTitle
        binding.tryAgain.text = tryAgain
        binding.contactSupport.text = contactSupport
    }

    fun setTryAgainClickListener(onClickListener: OnClickListener) {
        binding.tryAgain.setOnClickListener(onClickListener)
    }

    fun showContactSupportView(errorDescription: String) {
        binding.errDescr.text = errorDescription
        binding.contactSupport.setVisible(true)
        binding.tryAgain.setVisible(false)
    }

    fun showTryAgainView(errorDescription: String) {
        binding.errDescr.text = errorDescription
        binding.contactSupport.setVisible(false)
        binding.tryAgain.setVisible(true)
    }

    /**
     * A null argument leaves the title or description empty, since a TextView shows null text as
     * empty.
     */
    fun showUnsupportedView(errorTitle: String?, errorDescription: String?) {
        binding.errTitle.text = errorTitle
        binding.errDescr.text = errorDescription
        binding.contactSupport.setVisible(false)
        binding.tryAgain.setVisible(false)
    }
}
