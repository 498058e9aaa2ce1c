/*
 * Holds six optional values read from JSON under matching keys and hands each one as is to
 * ResolverEntity; missing keys default to empty strings, zero or an empty list.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.ResolverEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Resolver(
    @Json(name = "parentType")
    val parentType: String? = "",
    @Json(name = "fieldName")
    val fieldName: String? = "",
    @Json(name = "returnType")
    val returnType: String? = "",
    @Json(name = "startOffset")
    val startOffset: Long? = 0,
    @Json(name = "duration")
    val duration: Long? = 0,
    @Json(name = "path")
    val path: List<String>? = emptyList(),
) : Serializable {
    /**
     * Nullable fields are passed through without substituting defaults, so a null here stays null
     * in ResolverEntity.
     */
    fun toDomainEntity(): ResolverEntity =
        ResolverEntity(
            parentType = parentType,
            fieldName = fieldName,
            returnType = returnType,
            startOffset = startOffset,
            duration = duration,
            path = path
        )

    /**
     * Lists all six fields in declaration order; path prints through the list's own toString.
     */
    override fun toString(): String =
        "Resolver(parentType=$parentType, fieldName=$fieldName, returnType=$returnType, startOffset=$startOffset, duration=$duration, path=$path)"
}
