package com.brilatix.app.data.companies.entities

/**
 * Immutable value pairing a building UUID with limit, offset and an optional filter string.
 */
data class CompaniesRequest(
    val buildingUuid: String,
    val limit: Int,
    val offset: Int,
    val filteredTypes: String?
)
