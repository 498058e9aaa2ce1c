/*
 * Converts a page of ZalriVioEntity items, with current, previous and next values and a count,
 * into ZalriVioResponse.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.ZalriVioResponse

import java.io.Serializable

data class ZalriVioResponseEntity(
        val data: List<ZalriVioEntity>?,
        val current: String?,
        val previous: String?,
        val next: String?,
        val count: Int? = 0
) : Serializable {
    fun toDataEntity(): ZalriVioResponse {
        // Arguments are positional, so swapping current, previous or next here would silently
        // misplace these same-typed strings.
        return ZalriVioResponse(
                data?.map(ZalriVioEntity::toDataEntity),
                current,
                previous,
                next,
                count
        )
    }
}
