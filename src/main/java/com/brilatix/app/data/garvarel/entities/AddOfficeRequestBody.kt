/*
 * Carries the fields of an add-office request, read and written by Moshi under snake_case JSON
 * names, and converts itself to the domain AddOfficeRequestBodyEntity.
 */
package com.brilatix.app.data.garvarel.entities

import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a JSON object missing any key still yields an
 * instance.
 */
@JsonClass(generateAdapter = true)
data class AddOfficeRequestBody(
    @Json(name = "company_uuid") val companyUuid: String? = null,
    @Json(name = "building_uuid") val buildingUuid: String? = null,
    @Json(name = "department") val department: String? = null,
    @Json(name = "date_requested") val dateRequested: String? = null,
    @Json(name = "arrival_time") val arrivalTime: String? = null,
    @Json(name = "priority_id") val priorityId: Int? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "agreements") val agreements: List<String>? = null,
) : Serializable {

    /**
     * Copies the eight properties one to one, and nulls pass through unchanged.
     */
    fun toDomainEntity() =
        AddOfficeRequestBodyEntity(
            companyUuid = companyUuid,
            buildingUuid = buildingUuid,
            department = department,
            dateRequested = dateRequested,
            arrivalTime = arrivalTime,
            priorityId = priorityId,
            reason = reason,
            agreements = agreements
        )
}
