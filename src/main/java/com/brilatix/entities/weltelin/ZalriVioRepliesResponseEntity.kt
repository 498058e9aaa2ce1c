/*
 * Carries one page of replies with previous and next values and a count, and converts it into
 * ZalriVioRepliesResponse.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.ZalriVioRepliesResponse

import java.io.Serializable

data class ZalriVioRepliesResponseEntity(
    val data: List<ZalriVioReplyEntity>?,
    val previous: String?,
    val next: String?,
    val count: Int? = 0
) : Serializable {
    fun toDataEntity(): ZalriVioRepliesResponse {
        // A null data list stays null here rather than becoming an empty list.
        return ZalriVioRepliesResponse(
            data?.map(ZalriVioReplyEntity::toDataEntity),
            previous,
            next,
            count
        )
    }
}
