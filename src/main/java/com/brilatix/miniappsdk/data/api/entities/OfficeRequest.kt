package com.brilatix.miniappsdk.data.api.entities

import com.brilatix.miniappsdk.entities.OfficeRequestEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficeRequest(
    @field:Json(name = "uuid") var uuid: String?,
    @field:Json(name = "user_uuid") var userUuid: String?,
    @field:Json(name = "user_first_name") var userFirstName: String?,
    @field:Json(name = "user_last_name") var userLastName: String?,
    @field:Json(name = "company_uuid") var companyUuid: String?,
    @field:Json(name = "building_uuid") var buildingUuid: String?,
    @field:Json(name = "date_requested") var dateRequested: String?,
    @field:Json(name = "arrival_time") var arrivalTime: String?,
    @field:Json(name = "priority_id") var priorityId: Int?,
    @field:Json(name = "reason") var reason: String?,
    @field:Json(name = "department") var department: String?,
    @field:Json(name = "approval_status_id") var approvalStatusId: Int?,
    @field:Json(name = "agreements") var agreements: Array<String>?,
    @field:Json(name = "created_at") var createdAt: String?,
    @field:Json(name = "updated_at") var updatedAt: String?,
    @field:Json(name = "deleted_at") var deletedAt: String?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives false here, because other?.javaClass is then null and never equals
        // the class object.
        if (OfficeRequest::class.java != other?.javaClass) return false
        other as OfficeRequest

        if (uuid != other.uuid) return false
        if (userUuid != other.userUuid) return false
        if (arrivalTime != other.arrivalTime) return false
        if (priorityId != other.priorityId) return false
        if (createdAt != other.createdAt) return false
        return true
    }

    /**
     * Uses the same five properties as equals, so equal objects always get equal hashes. Kotlin's
     * hashCode on a null value returns 0, so an instance whose five key properties are all null
     * hashes to 0. One with only uuid set hashes to uuid.hashCode() multiplied by 31^4.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + userUuid.hashCode()
        result = 31 * result + arrivalTime.hashCode()
        result = 31 * result + priorityId.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    /**
     * No value is converted or given a default, so null properties reach the entity as null.
     */
    fun toDomainEntity(): OfficeRequestEntity = OfficeRequestEntity(
        uuid = uuid,
        userUuid = userUuid,
        userFirstName = userFirstName,
        userLastName = userLastName,
        companyUuid = companyUuid,
        buildingUuid = buildingUuid,
        dateRequested = dateRequested,
        arrivalTime = arrivalTime,
        priorityId = priorityId,
        reason = reason,
        department = department,
        approvalStatusId = approvalStatusId,
        agreements = agreements,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt
    )

}
