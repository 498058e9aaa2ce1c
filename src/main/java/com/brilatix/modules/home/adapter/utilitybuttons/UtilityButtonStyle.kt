/*
 * Lists three utility button layouts; forStyleName matches names exactly and case-sensitively, so
 * null, "circle" or unknown names give DEFAULT.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

enum class UtilityButtonStyle(
    val styleName: String
) {
    DEFAULT("Default"),
    GRID("Grid"),
    CIRCLE("Circle");

    companion object {
        fun forStyleName(styleName: String?): UtilityButtonStyle {
            return when {
                styleName == CIRCLE.styleName -> CIRCLE
                styleName == GRID.styleName -> GRID
                else -> DEFAULT
            }
        }
    }
}
