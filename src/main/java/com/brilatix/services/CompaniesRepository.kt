package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.company.CompanyEntity

import kotlinx.coroutines.flow.Flow

interface CompaniesRepository {
    /**
     * Page defaults to the first page, 0; filteredTypes is passed through as a single string and
     * may be null.
     */
    suspend fun loadCompanies(buildingUuid: String, page: Int = 0, filteredTypes: String?): Flow<Resource<List<CompanyEntity>>>
    suspend fun getAllCompanies(buildingUuid: String): List<CompanyEntity>
    suspend fun getCompanyByUuid(companyUuid: String?): CompanyEntity
    /**
     * Reads the cached copy, while getCompanyByUuid is the other lookup path.
     */
    suspend fun getCachedCompanyByUuid(companyUuid: String?): CompanyEntity
}
