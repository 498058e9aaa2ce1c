/*
 * Maps button-shape type strings to enum constants, and each constant to its data-layer
 * UtilityButtonShape.
 */
package com.brilatix.entities.theme

import com.brilatix.app.data.theme.entities.UtilityButtonShape

enum class UtilityButtonShapeEntity(val type: String) {
    Rectangle("Rectangles"),
    Circle("Circles"),
    Grid("Grid");

    fun toDataEntity(): UtilityButtonShape = when (this) {
        Rectangle -> UtilityButtonShape.Rectangle
        Circle -> UtilityButtonShape.Circle
        Grid -> UtilityButtonShape.Grid
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so "Rectangles" finds Rectangle, but "Rectangle"
         * or null returns null.
         */
        fun forTypeName(type: String?): UtilityButtonShapeEntity? {
            return values().firstOrNull { it.type == type }
        }
    }
}
