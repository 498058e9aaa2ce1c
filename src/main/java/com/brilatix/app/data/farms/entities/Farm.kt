package com.brilatix.app.data.farms.entities

import com.brilatix.entities.farm.FarmEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Farm(
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "description")
    val description: String? = ""
): Serializable {
    /**
     * Passes through nulls unchanged; only keys absent from the JSON become "".
     */
    fun toDomainEntity() = FarmEntity(
        url = url,
        description = description
    )
}
