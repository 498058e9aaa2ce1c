/*
 * Groups optional header, title and body fonts that are mutable and default to null.
 */
package com.brilatix.entities.theme

import com.brilatix.app.data.theme.entities.FontsHolder
import java.io.Serializable

data class FontsHolderEntity(
    var header: FontEntity? = null,
    var title: FontEntity? = null,
    var body: FontEntity? = null
) : Serializable {
    /**
     * Each null slot stays null and is not filled with a default Font.
     */
    fun toDataEntity(): FontsHolder = FontsHolder(
        header = header?.toDataEntity(),
        title = title?.toDataEntity(),
        body = body?.toDataEntity()
    )
}
