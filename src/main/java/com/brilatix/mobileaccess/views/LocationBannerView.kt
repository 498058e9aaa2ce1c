/*
 * Presents a clickable banner strip with a title and a subtitle. Construction inflates the layout
 * into this ConstraintLayout, then the init block sets padding, clickability and the accessibility
 * class. Callers fill the text and font through the setters and call setup to supply the
 * background color and the click action.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setViewClassForAccessibility
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewLocationBannerBinding

class LocationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLocationBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs after binding is set, since Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    init {
        initViewProperties()
        initAccessibilityProperties()
    }

    private fun initAccessibilityProperties() {
        setViewClassForAccessibility(Button::class)
    }

    private fun initViewProperties() {
        isClickable = true
        // Start and end get the full default padding, top and bottom get half of it; relative
        // padding swaps start and end in right-to-left layouts.
        setPaddingRelative(
            context.resources.getDimensionPixelSize(R.dimen.default_padding),
            context.resources.getDimensionPixelSize(R.dimen.default_half_padding),
            context.resources.getDimensionPixelSize(R.dimen.default_padding),
            context.resources.getDimensionPixelSize(R.dimen.default_half_padding)
        )
    }

    fun setFont(font: Typeface?) {
        font.applyToViews(binding.bannerTitle, binding.bannerSubtitle)
    }

    fun setSubTitleText(text: String?) {
        binding.bannerSubtitle.text = text
    }

    fun setTitleText(text: String?) {
        binding.bannerTitle.text = text
    }

    fun setup(color: Int, onClickListener: OnClickListener) {
        setBackgroundColor(color)
        setOnClickListener(onClickListener)
    }
}
