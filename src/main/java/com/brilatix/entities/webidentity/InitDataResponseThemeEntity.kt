/*
 * Holds nullable theme values and converts them into the data-layer InitDataResponseTheme, handing
 * the font holder to its own toDataEntity conversion.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.webidentity.entities.InitDataResponseTheme
import com.brilatix.entities.theme.FontsHolderEntity
import java.io.Serializable

data class InitDataResponseThemeEntity(
    var primary1: String?,
    var primary2: String?,
    var primaryFontColor: String?,
    var font: FontsHolderEntity?
) : Serializable {
    /**
     * A null font stays null instead of being converted, and the three string fields are copied
     * across unchanged.
     */
    fun toDataEntity(): InitDataResponseTheme =
        InitDataResponseTheme(
            primary1 = primary1,
            primary2 = primary2,
            primaryFontColor = primaryFontColor,
            font = font?.toDataEntity()
        )
}
