/*
 * Holds one command mapped to JSON. verb, base_url and rurl must be supplied. params, headers,
 * operation and payload default to null. payload is serialized by whichever adapter Moshi holds
 * for the RequestPayload qualifier.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.brilatix.miniappsdk.data.api.annotations.RequestPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniAppCommand(
    @Json(name = "verb") var verb: Verb,
    @Json(name = "base_url") var baseUrl: String,
    @Json(name = "rurl") var rurl: String,
    @Json(name = "params") var params: Map<String, String>? = null,
    @Json(name = "headers") var headers: Map<String, String>? = null,
    @Json(name = "operation") var operation: Operation? = null,
    @Json(name = "payload") @RequestPayload var payload: Any? = null
)
