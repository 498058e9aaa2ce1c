/*
 * Pairs three button shape type strings with enum constants and converts each constant to its
 * domain-layer UtilityButtonShapeEntity.
 */
package com.brilatix.app.data.theme.entities

import com.brilatix.entities.theme.UtilityButtonShapeEntity

enum class UtilityButtonShape(val type: String) {
    Rectangle("Rectangles"),
    Circle("Circles"),
    Grid("Grid");

    fun toDomainEntity(): UtilityButtonShapeEntity = when (this) {
        Rectangle -> UtilityButtonShapeEntity.Rectangle
        Circle -> UtilityButtonShapeEntity.Circle
        Grid -> UtilityButtonShapeEntity.Grid
    }

    companion object {
        /**
         * Needs an exact, case-sensitive match: "Circles" gives Circle, while "circles", "Circle"
         * or null gives null.
         */
        fun forTypeName(type: String?) = when (type) {
            Rectangle.type -> Rectangle
            Circle.type -> Circle
            Grid.type -> Grid
            else -> null
        }
    }
}
