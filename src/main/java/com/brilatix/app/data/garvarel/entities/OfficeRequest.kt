package com.brilatix.app.data.garvarel.entities

import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because every constructor parameter has a default, a key missing from the JSON leaves that
 * property null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class OfficeRequest(
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "user_uuid")
    val userUuid: String? = null,
    @Json(name = "user_first_name")
    val userFirstName: String? = null,
    @Json(name = "company_uuid")
    val companyUuid: String? = null,
    @Json(name = "building_uuid")
    val buildingUuid: String? = null,
    @Json(name = "department")
    val department: String? = null,
    @Json(name = "date_requested")
    val dateRequested: String? = null,
    @Json(name = "arrival_time")
    val arrivalTime: String? = null,
    @Json(name = "priority_id")
    val priorityId: Int? = null,
    @Json(name = "approval_status_id")
    val approvalStatusId: Int? = null,
    @Json(name = "reason")
    val reason: String? = null,
    @Json(name = "agreements")
    val agreements: List<String>? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "deleted_at")
    val deletedAt: String? = null
) : Serializable {
    /**
     * Passes all fifteen fields to OfficeRequestEntity by name without conversion, so the priority
     * and approval status remain plain integer ids.
     */
    fun toDomainEntity() = OfficeRequestEntity(
        uuid = uuid,
        userUuid = userUuid,
        userFirstName = userFirstName,
        companyUuid = companyUuid,
        buildingUuid = buildingUuid,
        department = department,
        dateRequested = dateRequested,
        arrivalTime = arrivalTime,
        priorityId = priorityId,
        approvalStatusId = approvalStatusId,
        reason = reason,
        agreements = agreements,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt
    )
}
