/*
 * Draws a landing page whose add-digital-key button and layered circle graphic are tinted from one
 * caller-supplied color. setLocalization fills the two descriptions and the button label, and
 * setActivateDigitalKeyClickListener wires the button.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewZalmeLiaLandingPageBinding

class ZalmeLiaLandingPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewZalmeLiaLandingPageBinding.inflate(LayoutInflater.from(context), this)

    fun setActivateDigitalKeyClickListener(onClickListener: OnClickListener) {
        binding.addDigitalKey.setOnClickListener(onClickListener)
    }

    /**
     * Each of the first three circles gets the color with its alpha replaced by a fixed value out
     * of 255. For 0xFF2196F3, circle 1 becomes 0x332196F3 (51, about 20%), circle 2 becomes
     * 0x522196F3 (82, about 32%) and circle 3 becomes 0x942196F3 (148, about 58%). Circle 4 keeps
     * the color unchanged.
     */
    fun setColors(color: Int) {
        binding.addDigitalKey.setBackgroundColor(color)
        val sc_circles = R.drawable.sc_circles
        val circles = ContextCompat.getDrawable(context, sc_circles) as LayerDrawable?
        (circles?.findDrawableByLayerId(R.id.circle_1) as GradientDrawable)
            .setColor(ColorUtils.setAlphaComponent(color, CIRCLE_1_OPACITY))
        (circles?.findDrawableByLayerId(R.id.circle_2) as GradientDrawable)
            .setColor(ColorUtils.setAlphaComponent(color, CIRCLE_2_OPACITY))
        (circles?.findDrawableByLayerId(R.id.circle_3) as GradientDrawable)
            .setColor(ColorUtils.setAlphaComponent(color, CIRCLE_3_OPACITY))
        (circles?.findDrawableByLayerId(R.id.circle_4) as GradientDrawable).setColor(color)
        // The image is loaded again from the resource rather than taken from circles. The tint
        // still shows because the layers were not mutate()d, so drawables from this resource share
        // the recolored state.
        binding.circles.setImageResource(sc_circles)
    }

    fun setLocalization(description: String, expandedDescription: String, buttonText: String) {
        binding.scScreenDescription.text = description
        binding.scScreenExpandedDescription.text = expandedDescription
        binding.addDigitalKey.text = buttonText
    }

    companion object {
        private const val CIRCLE_1_OPACITY: Int = 51
        private const val CIRCLE_2_OPACITY: Int = 82
        private const val CIRCLE_3_OPACITY: Int = 148
    }
}
