/*
 * Holds the previous and next paging values of a companies response and passes both, null or not,
 * into the data-layer Paging.
 */
package com.brilatix.orderahead.entities.company

import com.brilatix.orderahead.data.entities.company.Paging
import java.io.Serializable

data class PagingEntity (
    val previous: String?,
    val next: String?
) : Serializable {
    fun toDataEntity(): Paging {
        return Paging(
            previous,
            next
        )
    }
}
