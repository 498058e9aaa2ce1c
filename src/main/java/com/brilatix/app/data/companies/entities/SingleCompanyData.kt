/*
 * Wraps one Company under the JSON key "data"; the field is non-null and has no default.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SingleCompanyData(

    @Json(name = "data")
    val data: Company): Serializable
