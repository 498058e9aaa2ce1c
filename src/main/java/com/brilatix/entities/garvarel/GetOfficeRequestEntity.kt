/*
 * Carries the lookup keys for fetching office requests; only the date is non-null.
 */
package com.brilatix.entities.garvarel

data class GetOfficeRequestEntity(
    val companyUuid: String?,
    val buildingUuid: String?,
    val date: String,
    val userUuid: String?
)
