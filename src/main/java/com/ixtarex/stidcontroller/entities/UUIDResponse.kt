package com.ixtarex.stidcontroller.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ServerName defaults to "", so JSON that omits it still parses; UUID is required.
 */
@JsonClass(generateAdapter = true)
data class UUIDResponse(
    @Json(name = "UUID") val uuid: String,
    @Json(name = "ServerName") val serverName: String = ""
) : java.io.Serializable {
    fun toDomainEntity()= UUIDResponseEntity(uuid, serverName)
}
