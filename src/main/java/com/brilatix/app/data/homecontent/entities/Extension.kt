/*
 * Holds the optional tracing and cache-control parts of a JSON extensions object and maps them to
 * ExtensionsEntity, where each part left null stays null in the domain entity.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.ExtensionsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Extension(
        @Json(name = "tracing") val tracing: Tracing? = null,
        @Json(name = "cacheControl") val cacheControl: CacheControl? = null
) : Serializable {

        fun toDomainEntity(): ExtensionsEntity =
                ExtensionsEntity(
                        tracingEntity = tracing?.toDomainEntity(),
                        cacheControl = cacheControl?.toDomainEntity(),
                )
}
