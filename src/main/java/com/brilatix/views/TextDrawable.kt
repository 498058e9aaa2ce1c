package com.brilatix.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import kotlin.math.ceil

/**
 * Draws a single line of text, used in place of a logo image (for example a building's name in the
 * home header). With the refreshed home screen UI the text is larger and bold.
 */
class TextDrawable(
    context: Context,
    private val text: String?,
    isHomeScreenUIRefreshEnabled: Boolean = false
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.LEFT
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            if (isHomeScreenUIRefreshEnabled) REFRESHED_TEXT_SIZE_SP else TEXT_SIZE_SP,
            context.resources.displayMetrics
        )
        typeface = if (isHomeScreenUIRefreshEnabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun draw(canvas: Canvas) {
        val value = text ?: return
        val baseline = bounds.top - paint.fontMetrics.ascent
        canvas.drawText(value, bounds.left.toFloat(), baseline, paint)
    }

    override fun getIntrinsicWidth(): Int = ceil(paint.measureText(text.orEmpty())).toInt().coerceAtLeast(1)

    override fun getIntrinsicHeight(): Int = ceil(paint.fontMetrics.let { it.descent - it.ascent }).toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val TEXT_SIZE_SP = 20f
        const val REFRESHED_TEXT_SIZE_SP = 24f
    }
}
