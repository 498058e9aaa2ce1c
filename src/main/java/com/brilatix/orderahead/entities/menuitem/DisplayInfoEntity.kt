/*
 * Holds an item's title, two descriptions and two image strings, and copies them into the
 * data-layer DisplayInfo.
 */
package com.brilatix.orderahead.entities.menuitem

import com.brilatix.orderahead.data.entities.menuitem.DisplayInfo
import java.io.Serializable

/**
 * Item display info entity
 */
data class DisplayInfoEntity(
    val title: String?,
    val description1: String?,
    val description2: String?,
    val image1: String?,
    val image2: String?
) : Serializable {
    /**
     * All five fields are String?, so matching by position must follow DisplayInfo's parameter
     * order exactly.
     */
    fun toDataEntity() = DisplayInfo(
        title,
        description1,
        description2,
        image1,
        image2
    )
}
