/*
 * Moshi-generated, Java-serializable holder for an optional list of companies read from the JSON
 * key "companies".
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompaniesList(
    @Json(name = "companies") val companies: List<Company>? = null
) : Serializable
