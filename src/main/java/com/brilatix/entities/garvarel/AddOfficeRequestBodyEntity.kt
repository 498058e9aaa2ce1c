/*
 * Holds the fields of an office request as nullable, Serializable values and copies them unchanged
 * into the data-layer AddOfficeRequestBody.
 */
package com.brilatix.entities.garvarel

import com.brilatix.app.data.garvarel.entities.AddOfficeRequestBody

import java.io.Serializable

data class AddOfficeRequestBodyEntity(
    val companyUuid: String?,
    val buildingUuid: String?,
    val department: String?,
    val dateRequested: String?,
    val arrivalTime: String?,
    val priorityId: Int?,
    val reason: String?,
    val agreements: List<String>?
) : Serializable {

    /**
     * Fields are passed by position in declaration order, so reordering either constructor would
     * silently swap same-typed values such as the strings.
     */
    fun toDataEntity() = AddOfficeRequestBody(
            companyUuid,
            buildingUuid,
            department,
            dateRequested,
            arrivalTime,
            priorityId,
            reason,
            agreements
    )
}
