/*
 * Models one paged companies response. Absent keys give null for data and paging and 0 for total
 * and count, while explicit JSON nulls stay null.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompanyData(
    @Json(name = "data") val data: CompaniesList? = null,
    @Json(name = "total") val total: Int? = 0,
    @Json(name = "count") val count: Int? = 0,
    @Json(name = "paging") val paging: CompanyPaging? = null
): Serializable
