/*
 * Builds a rounded-rectangle outline for a view with one radius, rounding only the top corners,
 * only the bottom corners, or all four.
 */
package com.brilatix.core.ui.components

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CustomViewOutlineProvider @JvmOverloads constructor(
    private val area: RoundedArea,
    private val radius: Int
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {

        // Pushes the unrounded edge out of the view so only the chosen side shows rounded corners
        val offset = when (area) {
            RoundedArea.TOP -> Offset(0, radius)
            RoundedArea.BOTTOM -> Offset(radius, 0)
            RoundedArea.DEFAULT -> Offset(0, 0)
        }

        // With radius 10 and height 100, TOP gives top 0 and bottom 110, while BOTTOM gives top
        // -10 and bottom 100.
        val top = 0 - offset.top
        val bottom = view.height + offset.bottom

        outline.setRoundRect(0, top, view.width, bottom, radius.toFloat())
    }

    private data class Offset(val top: Int, val bottom: Int)

    enum class RoundedArea {
        TOP,
        BOTTOM,
        DEFAULT
    }
}
