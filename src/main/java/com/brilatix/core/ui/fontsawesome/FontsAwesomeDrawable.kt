/*
 * Draws a single Font Awesome glyph as a Drawable. A string resource holds the glyph text. The
 * companion turns an icon name or a resource id into that resource and picks a font file from the
 * key's prefix. The constructor sets the paint's size, color and typeface, then lays out the text
 * in a StaticLayout whose size becomes the intrinsic size. Drawing paints that layout at the
 * bounds, and state changes recolor the paint.
 */
package com.brilatix.core.ui.fontsawesome

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.brilatix.core.R
import com.brilatix.core.utils.extensions.getFont
import timber.log.Timber
import kotlin.math.ceil

class FontsAwesomeDrawable(
    context: Context,
    @StringRes iconRes: Int,
    font: Typeface,
    @ColorInt color: Int,
) : Drawable() {

    private val paint: TextPaint = TextPaint(ANTI_ALIAS_FLAG)
    private var colorStateList: ColorStateList? = null
    private var layout: StaticLayout? = null
    /**
     * Own copy of the laid-out size, which the intrinsic size getters read. They report -1 while
     * it is empty.
     */
    private val bounds = Rect()
    private val alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    private var text: CharSequence = ""

    init {
        paint.density = context.resources.displayMetrics.density
        paint.isDither = true
        colorStateList = ColorStateList.valueOf(color)
        updateColor(state)
        // The glyph's box follows the text_size_16 dimension, converted to pixels.
        val textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_16).toFloat()
        if (textSize != paint.textSize) {
            paint.textSize = textSize
            updateLayout()
        }
        paint.isFakeBoldText = false
        paint.textSkewX = 0f
        if (paint.typeface !== font) {
            paint.typeface = font
            updateLayout()
        }
        // The text is set last, so the final updateLayout measures the real glyph.
        this.text = context.getString(iconRes) ?: ""
        updateLayout()
    }

    /**
     * Measures the text's one-line width and rounds it up, so the layout is exactly that wide and
     * the glyph never wraps. For example, 15.2 px becomes 16. The layout's width and height become
     * the bounds.
     */
    private fun updateLayout() {

        layout = StaticLayout(
            text,
            paint,
            ceil(Layout.getDesiredWidth(text, paint)).toInt(),
            alignment,
            1.0f,
            0.0f,
            false
        )

        bounds.set(0, 0, layout!!.width, layout!!.height)
        invalidateSelf()
    }

    /**
     * Returns true only when the color actually changed, which onStateChange passes on to ask for
     * a redraw.
     */
    private fun updateColor(state: IntArray?): Boolean {
        var invalidate = false
        if (colorStateList != null) {
            val newColor = colorStateList!!.getColorForState(state, Color.WHITE)
            if (paint.color != newColor) {
                paint.color = newColor
                invalidate = true
            }
        }

        return invalidate
    }

    override fun draw(canvas: Canvas) {
        // Uses the bounds the host set, shadowing the field. The save and restore leave the host's
        // canvas translation unchanged.
        val bounds: Rect = getBounds()
        val saveCount = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        layout?.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun getIntrinsicHeight(): Int {
        return if (bounds.isEmpty) -1 else bounds.bottom - bounds.top
    }

    override fun getIntrinsicWidth(): Int {
        return if (bounds.isEmpty) -1 else bounds.right - bounds.left
    }

    override fun getOpacity(): Int {
        return paint.alpha
    }

    override fun isStateful(): Boolean {
        return colorStateList?.isStateful ?: false
    }

    override fun onBoundsChange(bounds: Rect) {
        this.bounds.set(bounds)
    }

    override fun onStateChange(state: IntArray): Boolean {
        return updateColor(state)
    }

    override fun setAlpha(alpha: Int) {
        if (paint.alpha != alpha) {
            paint.alpha = alpha
        }
    }

    override fun setColorFilter(cf: ColorFilter?) {
        if (paint.colorFilter != cf) {
            paint.colorFilter = cf
        }
    }

    companion object {
        /**
         * Returns null for a null or empty name, an unknown key or a missing font. For example,
         * "fas fa-arrow-left" becomes "fas arrow-left", then "fas_arrow_left", which names the
         * string resource and selects the solid font.
         */
        @JvmStatic
        fun getDrawable(context: Context, iconName: String?, @ColorInt color: Int = Color.BLACK): Drawable? =
            iconName
                ?.takeIf { it.isNotEmpty() }
                // "fas fa-some-icon" becomes the string resource key "fas_some_icon"
                ?.replaceFirst(" fa-", " ")
                ?.replace(" ", "_")
                ?.replace("-", "_")
                ?.let { iconKey ->
                    var iconId: Int
                    // A failed lookup is logged and treated as id 0, the value getIdentifier also
                    // returns for an unknown name.
                    try {
                        iconId = context.resources.getIdentifier(
                            iconKey,
                            "string",
                            context.packageName
                        )
                    } catch (ex: Throwable) {
                        iconId = 0
                        Timber.e(ex)
                    }
                    val typeface = getTypefaceForIcon(context, iconKey)
                    if (iconId != 0 && typeface != null) {
                        FontsAwesomeDrawable(context, iconId, typeface, color)
                    } else null
                }

        /**
         * Works back from a resource id. Its entry name is the key that picks the font, and id 0
         * or a blank name gives null.
         */
        @JvmStatic
        fun getDrawable(context: Context, @StringRes iconResId: Int, @ColorInt color: Int = Color.BLACK): Drawable? =
            iconResId
                .takeIf { it != 0 }
                ?.let { id -> context.resources.getResourceEntryName(id) }
                ?.takeIf { it.isNotBlank() }
                ?.let { iconKey ->
                    val typeface = getTypefaceForIcon(context, iconKey)
                    if (typeface != null) {
                        FontsAwesomeDrawable(context, iconResId, typeface, color)
                    } else null
                }

        /**
         * Unknown prefixes fall back to the regular font. A null font makes both getDrawable
         * overloads return null.
         */
        private fun getTypefaceForIcon(context: Context, iconKey: String): Typeface? {
            return when {
                iconKey.startsWith("fas_") -> context.getFont("fa-solid-900.ttf")
                iconKey.startsWith("fab_") -> context.getFont("fa-brands-400.ttf")
                iconKey.startsWith("far_") -> context.getFont("fa-regular-400.ttf")
                iconKey.startsWith("fal_") -> context.getFont("fa-light-300.ttf")
                iconKey.startsWith("fad_") -> context.getFont("fa-duotone-900.ttf")
                else -> context.getFont("fa-regular-400.ttf")
            }
        }
    }
}
