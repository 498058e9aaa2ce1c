/*
 * Describes one home-content entry read from JSON, with each field taking a default when absent,
 * and maps it to ConfigContentEntity; a null name stays null rather than being converted.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.brilatix.entities.homecontent.config.ConfigContentEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ConfigContent(
    @Json(name = "name") val name: ConfigContentName? = ConfigContentName.NONE,
    @Json(name = "endpoint") val endpoint: String? = "",
    @Json(name = "categories") val categories: String? = "",
    @Json(name = "content") val content: String? = ""
): Serializable {

    fun toDomainEntity() = ConfigContentEntity(
        name?.toDomainEntity(),
        endpoint,
        categories,
        content
    )
}
