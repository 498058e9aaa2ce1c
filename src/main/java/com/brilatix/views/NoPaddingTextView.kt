/*
 * A text view that draws its text shifted upward to remove the extra space above the glyphs. On
 * every draw it measures a throwaway one-line TextView at the same text size. It then moves the
 * canvas up by half of how much that height exceeds the text size.
 */
package com.brilatix.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.brilatix.R

class NoPaddingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Always align text to the top adding no padding; the text is shifted up in onDraw
        setPadding(0, 0, 0, 0)
        includeFontPadding = false
    }

    /**
     * For example, a textSize of 40px and a measured one-line height of 52px give extra = 12, so
     * the result is -6. A height at or below the text size gives 0.
     */
    private fun getAdditionalPadding(): Float {
        val lineHeight = textSize
        val textViewOneLine = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, lineHeight)
            setLines(resources.getInteger(R.integer.single_line))
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the height reflects the natural one-line
        // height.
        textViewOneLine.measure(0, 0)
        val extra = textViewOneLine.measuredHeight - lineHeight
        return if (extra > 0) -(extra / 2) else 0f
    }

    override fun onDraw(canvas: Canvas) {
        // The translation comes before super.onDraw so that all text drawing is shifted by it.
        canvas.translate(0f, getAdditionalPadding())
        super.onDraw(canvas)
    }
}
