/*
 * Serializable font reference, a URL and family name, copied field by field into Font.
 */
package com.brilatix.entities.theme

import com.brilatix.app.data.theme.entities.Font
import java.io.Serializable

data class FontEntity(
    val url: String?,
    val fontFamily: String?,
) : Serializable {
    fun toDataEntity(): Font = Font(
        url = url,
        fontFamily = fontFamily
    )
}
