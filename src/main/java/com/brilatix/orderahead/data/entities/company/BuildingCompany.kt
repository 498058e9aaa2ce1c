package com.brilatix.orderahead.data.entities.company

import com.brilatix.orderahead.entities.company.BuildingCompanyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi reads properties typed Any? as whatever the JSON holds: a String, a Double for any number,
 * a Boolean, a Map, a List or null. A payload with "employee_count": 12 therefore yields 12.0 as a
 * Double, not an Int.
 */
@JsonClass(generateAdapter = true)
data class BuildingCompany(
        @Json(name = "is_service_provider") val isServiceProvider: Boolean? = null,
        @Json(name = "id") val id: Long? = null,
        @Json(name = "uuid") val uuid: String? = null,
        @Json(name = "floor") val floor: Any? = null,
        @Json(name = "suite") val suite: Any? = null,
        @Json(name = "headquarters") val headquarters: Boolean? = null,
        @Json(name = "directions") val directions: Any? = null,
        @Json(name = "is_general_provider") val isGeneralProvider: Boolean? = null,
        @Json(name = "is_wellness_provider") val isWellnessProvider: Boolean? = null,
        @Json(name = "is_tenant") val isTenant: Boolean? = null,
        @Json(name = "is_vendor") val isVendor: Boolean? = null,
        @Json(name = "employee_count") val employeeCount: Any? = null,
        @Json(name = "occupied_square_feet") val occupiedSquareFeet: Any? = null,
        @Json(name = "lease_renewal_date") val leaseRenewalDate: Any? = null,
        @Json(name = "capacity") val capacity: Any? = null,
        @Json(name = "cutoff_time") val cutoffTime: Any? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "updated_at") val updatedAt: String? = null,
        @Json(name = "deleted_at") val deletedAt: Any? = null,
        @Json(name = "company_id") val companyId: Int? = null,
        @Json(name = "building_id") val buildingId: Int? = null,
        @Json(name = "business_sector_id") val businessSectorId: Any? = null
) : Serializable {

    /**
     * Maps the current company data class to its domain entity, [BuildingCompanyEntity].
     *
     * @return The [BuildingCompanyEntity] instance containing the transformed data.
     */
    fun toDomainEntity() = BuildingCompanyEntity(
            isServiceProvider,
            id,
            uuid,
            floor,
            suite,
            headquarters,
            directions,
            isGeneralProvider,
            isWellnessProvider,
            isTenant,
            isVendor,
            employeeCount,
            occupiedSquareFeet,
            leaseRenewalDate,
            capacity,
            cutoffTime,
            createdAt,
            updatedAt,
            deletedAt,
            companyId,
            buildingId,
            businessSectorId)
}
