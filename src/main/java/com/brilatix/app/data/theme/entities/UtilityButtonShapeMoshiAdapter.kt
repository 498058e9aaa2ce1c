/*
 * A Moshi @FromJson converter that turns a shape string into UtilityButtonShape, returning null
 * for any unmatched string.
 */
package com.brilatix.app.data.theme.entities

import com.squareup.moshi.FromJson

class UtilityButtonShapeMoshiAdapter {

    @FromJson
    fun fromJson(type: String) = when (type) {
        UtilityButtonShape.Rectangle.type -> UtilityButtonShape.Rectangle
        UtilityButtonShape.Circle.type -> UtilityButtonShape.Circle
        UtilityButtonShape.Grid.type -> UtilityButtonShape.Grid
        else -> null
    }

}
