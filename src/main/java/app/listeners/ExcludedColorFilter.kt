/*
 * Palette filter that rejects exactly one colour and allows every other.
 */
package app.listeners

import androidx.palette.graphics.Palette

class ExcludedColorFilter(
    private val excludedColor: Int
) : Palette.Filter {
    override fun isAllowed(color: Int, hsl: FloatArray): Boolean {
        return color != excludedColor
    }
}
