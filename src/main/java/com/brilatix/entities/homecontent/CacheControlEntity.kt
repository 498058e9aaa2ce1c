/*
 * Converts a cache version and its hint list into the data layer's CacheControl.
 */
package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.CacheControl

import java.io.Serializable

data class CacheControlEntity(
    val version: Int?,
    val hints: List<HintEntity>?
) : Serializable {

    /**
     * Null hints stay null; otherwise each hint goes through its own toDataEntity, keeping list
     * order.
     */
    fun toDataEntity(): CacheControl = CacheControl(
        version = version,
        hints = hints?.map { hint -> hint.toDataEntity() }
    )
}
