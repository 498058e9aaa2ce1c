/*
 * Holds an error text and a status code read from a JSON body; both are optional and default to
 * null when absent.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ObjectMessage(
    @Json(name = "error")
    val error: String? = null,
    @Json(name = "statusCode")
    val statusCode: Int? = null
) : Serializable
