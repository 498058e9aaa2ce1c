/*
 * A ConstraintLayout row that inflates a layout with a text, an icon and a bottom line into
 * itself. It offers setters for text by resource or by string with an optional typeface and color,
 * and for the icon. The local logger variant also shows or hides all three child views together.
 */
package com.brilatix.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.NavMenuItemLayoutBinding

class DrawerMenuItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated children directly to this view.
     */
    private val binding = NavMenuItemLayoutBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun setItemText(@StringRes text: Int) {
        binding.navMenuItemText?.setText(text)
    }

    fun setItemTextAndIcon(@StringRes text: Int, @DrawableRes icon: Int) {
        setItemText(text)
        setItemIcon(icon)
    }

    /**
     * A null typeface or color leaves the text's current style unchanged; a null text clears the
     * text.
     */
    private fun setItemText(text: String?, typeface: Typeface?, textColor: Int?) {
        binding.navMenuItemText?.setText(text)
        typeface?.let { binding.navMenuItemText?.applyTypeface(it) }
        textColor?.let { binding.navMenuItemText?.setTextColor(it) }
    }

    /**
     * The icon is always applied, even when text, typeface and color are null.
     */
    fun setItemTextAndIcon(text: String?, typeface: Typeface?, @ColorInt textColor: Int?, @DrawableRes icon: Int) {
        setItemText(text, typeface, textColor)
        setItemIcon(icon)
    }

    fun setItemIcon(@DrawableRes icon: Int) {
        binding.navMenuItemIcon?.setImageResource(icon)
    }

    /**
     * Text and style are applied whether or not the flag is on; the flag then drives the
     * visibility of the bottom line, text and icon together.
     */
    fun setLocalLoggerVisible(isLocalLoggerEnabled: Boolean, text: String?, typeface: Typeface?, textColor: Int?) {
        setItemText(text, typeface, textColor)
        binding.navMenuItemBottomLine.setVisible(isLocalLoggerEnabled)
        binding.navMenuItemText.setVisible(isLocalLoggerEnabled)
        binding.navMenuItemIcon.setVisible(isLocalLoggerEnabled)
    }
}
