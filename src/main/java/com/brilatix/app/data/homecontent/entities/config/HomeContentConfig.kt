/*
 * Holds the home screen layout read from JSON, where the "utility-buttons" key fills
 * utilityButtons, and maps it to HomeContentConfigEntity.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.brilatix.entities.homecontent.config.HomeContentConfigEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeContentConfig(
    @Json(name = "header") val header: String? = "",
    @Json(name = "utility-buttons") val utilityButtons: List<Any>? = emptyList(),
    @Json(name = "content") val content: List<ConfigContent>? = emptyList()
): Serializable {

    /**
     * utilityButtons passes through unchanged, while content is converted entry by entry and stays
     * null when null.
     */
    fun toDomainEntity() = HomeContentConfigEntity(
        header,
        utilityButtons,
        content?.map { it.toDomainEntity() }
    )
}
