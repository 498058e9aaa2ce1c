/*
 * Moshi wrapper for a response whose payload sits under a data key; data is null when that key is
 * absent.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraitData(
    @Json(name = "data")
    val data: TraitUtilityButtons? = null
)
