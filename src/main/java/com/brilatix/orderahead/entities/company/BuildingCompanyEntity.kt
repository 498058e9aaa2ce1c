/*
 * Holds one building-company record with every field nullable and converts it into the data-layer
 * BuildingCompany by passing all twenty-two fields straight through; Serializable lets instances
 * go through Java serialization.
 */
package com.brilatix.orderahead.entities.company

import com.brilatix.orderahead.data.entities.company.BuildingCompany
import java.io.Serializable

/**
 * Fields typed Any? take values of any type unchecked, while id is Long? and companyId and
 * buildingId are Int?.
 */
data class BuildingCompanyEntity(
    val isServiceProvider: Boolean?,
    val id: Long?,
    val uuid: String?,
    val floor: Any?,
    val suite: Any?,
    val headquarters: Boolean?,
    val directions: Any?,
    val isGeneralProvider: Boolean?,
    val isWellnessProvider: Boolean?,
    val isTenant: Boolean?,
    val isVendor: Boolean?,
    val employeeCount: Any?,
    val occupiedSquareFeet: Any?,
    val leaseRenewalDate: Any?,
    val capacity: Any?,
    val cutoffTime: Any?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: Any?,
    val companyId: Int?,
    val buildingId: Int?,
    val businessSectorId: Any?
): Serializable {
    fun toDataEntity(): BuildingCompany {
        // Arguments are positional, so their order must match BuildingCompany's parameter order,
        // since misplaced Any? values would still compile.
        return BuildingCompany(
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
            businessSectorId
        )
    }
}
