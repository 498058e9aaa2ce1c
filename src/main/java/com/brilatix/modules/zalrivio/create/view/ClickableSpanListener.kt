package com.brilatix.modules.zalrivio.create.view

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A link span that names its colour resource through [getColorId]. The span has no context to
 * resolve that resource with, so it is drawn in the text view's link colour, not underlined.
 */
abstract class ClickableSpanListener : ClickableSpan() {

    abstract fun getColorId(): Int

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
