/*
 * Wraps one page of company results and converts it to the data-layer CompaniesResponse,
 * converting each CompanyEntity and the paging entity through their own toDataEntity.
 */
package com.brilatix.orderahead.entities.company

import com.brilatix.orderahead.data.entities.company.CompaniesResponse
import java.io.Serializable

data class CompaniesResponseEntity(
    val companies: List<CompanyEntity>?,
    val total: Int?,
    val count: Int?,
    val paging: PagingEntity?
): Serializable {
    fun toDataEntity(): CompaniesResponse {
        // Safe calls pass a null list or paging on as null; an empty list maps to an empty list.
        return CompaniesResponse(
            companies?.map { it.toDataEntity() },
            total,
            count,
            paging?.toDataEntity()
        )
    }
}
