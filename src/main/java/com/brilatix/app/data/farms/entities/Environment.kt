package com.brilatix.app.data.farms.entities

import com.brilatix.entities.farm.EnvironmentEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Environment(
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "branch")
    val branch: String? = ""
) {
    /**
     * Passes through nulls unchanged; only a key missing from JSON gets the "" default.
     */
    fun toDomainEntity() = EnvironmentEntity (
        url = url,
        branch = branch
    )
}
