package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.RoutesResponseDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RoutesResponseData(@Json(name = "routes") val routes: List<Route>? = null) : Serializable
{
    // Each route is mapped in order; a null list stays null instead of becoming empty.
    fun toDomainEntity(): RoutesResponseDataEntity = RoutesResponseDataEntity(routes?.map { it.toDomainEntity() })
}
