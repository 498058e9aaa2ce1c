/*
 * Carries a maxAge and a path list read from JSON and copies them unchanged into HintEntity; a
 * missing key gets the defaults 0 and an empty list.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.HintEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Hint(
        @Json(name = "maxAge") val maxAge: Int? = 0,
        @Json(name = "path") val path: List<String>? = listOf()
) : Serializable {
        fun toDomainEntity(): HintEntity =
                HintEntity(
                        maxAge = maxAge,
                        path = path,
                )

}
