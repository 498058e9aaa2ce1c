/*
 * Builds a RelativeLayout that inflates its own child layout when constructed, sets a shadow
 * background drawable and takes its elevation from a dimension resource.
 */
package com.brilatix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.brilatix.core.R

class TopShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context,attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_top_shadow, this)
        setBackgroundResource(R.drawable.bg_view_top_shadow)
        elevation = resources.getDimension(R.dimen.default_elevation)
    }
}
