/*
 * A card that shows an optional icon, a title and an optional description. They are laid out
 * either on one row, with the description beside the title, or on two lines, with the title above
 * the description. XML attributes are read once in init into fields, and fillView then rewrites
 * the constraints of the title and description to match the mode and whether an icon exists. Later
 * setters change only text, color, font or tint and never re-run fillView, so the mode and icon
 * come from XML alone. Accessibility services see the card as a Button.
 */
package com.brilatix.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updateLayoutParams
import com.brilatix.R
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.core.utils.extensions.setViewClassForAccessibility
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ViewNewProfileItemBinding

class NewProfileItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ViewNewProfileItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    private var iconDrawable: Drawable? = null
    private var descriptionText: String? = null
    private var titleText: String? = null
    /**
     * Only ever assigned a Boolean, and checked with == true, so null would also mean two-line
     * mode.
     */
    private var isSingleLine: Boolean? = false

    init {
        initAccessibilityProperties()
        // fillView runs only when attributes are given; a view built in code keeps the inflated
        // layout's own constraints, with no icon or title applied.
        if (attrs != null) {
            handleAttrs(attrs)
            fillView()
        }
    }

    private fun fillView() {
        // Override the layout constraints depending on the single-line mode
        if (isSingleLine == true) {
            // Title's constraints
            binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // WRAP_CONTENT makes the title only as wide as its text, leaving the rest of the
                // row for the description.
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // Detaching the title's bottom from the description and pinning it to the parent
                // breaks the vertical chain used in two-line mode.
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                horizontalBias = SINGLE_LINE_HORIZONTAL_BIAS
                verticalChainStyle = ConstraintSet.CHAIN_SPREAD
            }

            // Description's constraints
            binding.description.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Pinning the description's top and bottom to the title's centres it vertically on
                // the title row.
                bottomToBottom = binding.title.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = binding.title.id
                topToTop = binding.title.id
                // Clearing the below-title constraint is needed, or it would conflict with the top
                // pin to the title.
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                marginStart = resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
                topMargin = 0
                // With its start at the title's end and its end at the parent, a bias of 0 keeps
                // the description right next to the title instead of centring it in the leftover
                // space.
                horizontalBias = SINGLE_LINE_HORIZONTAL_BIAS
                verticalChainStyle = ConstraintSet.CHAIN_SPREAD
            }
        } else {
            // Title bottom to description top, plus description top to title bottom, forms a
            // vertical chain; CHAIN_PACKED keeps the two lines together as one block.
            binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // MATCH_CONSTRAINT stretches the title between its start constraint and the
                // parent's end.
                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                bottomToTop = binding.description.id
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalBias = DOUBLE_LINE_HORIZONTAL_BIAS
                verticalChainStyle = ConstraintSet.CHAIN_PACKED
            }

            // Description's constraints
            binding.description.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = binding.icon.id
                topToBottom = binding.title.id
                // Removes the single-line top pin so that only the below-title constraint
                // positions the description.
                topToTop = ConstraintLayout.LayoutParams.UNSET
                marginStart = resources.getDimensionPixelSize(R.dimen.default_half_margin)
                topMargin = resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
                horizontalBias = DOUBLE_LINE_HORIZONTAL_BIAS
                verticalChainStyle = ConstraintSet.CHAIN_PACKED
            }
        }

        // Container's constraints
        binding.newProfileItemContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Forces the container to redraw and lay out again with the changed parameters.
        binding.newProfileItemContainer.apply {
            invalidate()
            requestLayout()
        }

        // These margins replace the ones set above. For example, in single-line mode with an icon
        // the description's start margin becomes the half margin, not the quarter one; without an
        // icon it becomes 0 and touches the title's end.
        if (iconDrawable != null) {
            binding.icon.setImageDrawable(iconDrawable)
            binding.icon.setVisible(true)

            binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = resources.getDimensionPixelSize(R.dimen.default_half_margin)
            }

            binding.description.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = resources.getDimensionPixelSize(R.dimen.default_half_margin)
            }
        } else {
            binding.icon.setVisible(false)

            binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = 0
            }

            binding.description.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = 0
            }
        }

        // A null title leaves the title empty.
        binding.title.text = titleText

        // A null or empty description is set to GONE, so it takes no space in the layout.
        if (descriptionText.isNullOrEmpty()) {
            binding.description.visibility = View.GONE
        } else {
            binding.description.text = descriptionText
            binding.description.visibility = View.VISIBLE
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        // The TypedArray must be read before recycle(); after recycling it goes back to a shared
        // pool and must not be used.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewProfileItemView)
        iconDrawable = typedArray.getDrawable(R.styleable.NewProfileItemView_newProfileItemIcon)
        titleText = typedArray.getString(R.styleable.NewProfileItemView_newProfileItemTitle)
        descriptionText = typedArray.getString(R.styleable.NewProfileItemView_newProfileItemDescription)
        // The default is false when the attribute is absent, which selects the two-line layout.
        isSingleLine = typedArray.getBoolean(R.styleable.NewProfileItemView_newProfileItemIsSingleLine, false)
        typedArray.recycle()
    }

    private fun initAccessibilityProperties() {
        setViewClassForAccessibility(Button::class)
    }

    /**
     * Sets the description's text.
     */
    fun setDescription(description: String?) {
        // Uses the same show/hide rule as fillView but does not touch the constraints.
        descriptionText = description
        if (description.isNullOrEmpty()) {
            binding.description.visibility = View.GONE
        } else {
            binding.description.text = descriptionText
            binding.description.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the description's color.
     */
    fun setDescriptionColor(color: Int) {
        binding.description.setTextColor(color)
    }

    /**
     * Sets the description's font.
     */
    fun setDescriptionFont(font: Typeface) {
        binding.description.applyTypeface(font)
    }

    /**
     * Sets the image's tint color.
     */
    fun setImageTintColor(tintColor: Int) {
        // Tints only the drawable the icon holds now; a drawable set later is not tinted by this
        // call.
        DrawableCompat.setTintList(binding.icon.drawable, ColorStateList.valueOf(tintColor))
    }

    /**
     * Sets the title's text.
     */
    fun setTitle(title: String?) {
        titleText = title
        binding.title.text = title
    }

    /**
     * Sets the title's text color.
     */
    fun setTitleColor(color: Int) {
        binding.title.setTextColor(color)
    }

    /**
     * Sets the title's text font.
     */
    fun setTitleFont(font: Typeface) {
        binding.title.applyTypeface(font)
    }

    companion object {
        /**
         * 0 places a view at the start of its constrained span; 0.5 centres it.
         */
        private const val SINGLE_LINE_HORIZONTAL_BIAS = 0f
        private const val DOUBLE_LINE_HORIZONTAL_BIAS = .5f
    }
}
