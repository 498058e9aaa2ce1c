/*
 * Holds one page of companies from a JSON response and converts it to the domain
 * CompaniesResponseEntity. Every property defaults to null, so absent keys read as null.
 */
package com.brilatix.orderahead.data.entities.company

import com.brilatix.orderahead.entities.company.CompaniesResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompaniesResponse(
        @Json(name = "data")
        val companies: List<Company>? = null,
        @Json(name = "total")
        val total: Int? = null,
        @Json(name = "count")
        val count: Int? = null,
        @Json(name = "paging")
        val paging: Paging? = null
) : Serializable {

    fun toDomainEntity(): CompaniesResponseEntity {
        return CompaniesResponseEntity(
                companies = this.companies?.map {
                    it.toDomainEntity()
                },
                total = this.total,
                count = this.count,
                paging = this.paging?.toDomainEntity()
        )
    }

}
