package com.brilatix.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ViewProfileMenuItemBinding

/**
 * A row of the profile menu: icon, title, an optional value below it and an arrow.
 */
class ProfileMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProfileMenuItemBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    fun setFontTitle(typeface: Typeface) {
        binding.title.typeface = typeface
    }

    fun setFontDescription(typeface: Typeface) {
        binding.description.typeface = typeface
    }

    /**
     * Tints the icon and the arrow.
     */
    fun setColor(@ColorInt color: Int) {
        val tint = ColorStateList.valueOf(color)
        binding.icon.imageTintList = tint
        binding.iconArrow.imageTintList = tint
    }

    /**
     * Shows the current value of the row; when a value is set, [actionText] names the action the
     * arrow leads to for accessibility.
     */
    fun setDefaultValue(value: String?, isSet: Boolean, actionText: String? = null) {
        binding.description.text = value
        binding.description.setVisible(!value.isNullOrEmpty())
        binding.iconArrow.contentDescription = if (isSet) actionText else value
    }
}
