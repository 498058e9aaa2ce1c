/*
 * Serializable title and two untyped images for a category, converted field for field into the
 * data-layer DisplayInfo with images passed through unchanged.
 */
package com.brilatix.orderahead.entities.category

import com.brilatix.orderahead.data.entities.category.DisplayInfo

import java.io.Serializable

data class DisplayInfoEntity(
    val title: String?,
    val image1: Any?,
    val image2: Any?
) : Serializable {

    fun toDataEntity(): DisplayInfo {
        return DisplayInfo(
            title,
            image1,
            image2
        )
    }
}
