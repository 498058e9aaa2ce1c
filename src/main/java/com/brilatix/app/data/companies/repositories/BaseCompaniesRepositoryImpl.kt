/*
 * Loads a building's companies from the companies API as domain entities, and caches single
 * companies in a local DAO. Paged loads go through the base class's fetchResource, whose binder
 * calls the API and records in the shared hasMorePages flag whether a next page exists.
 * loadCompanies reads that flag, so pages are expected in order from page 0.
 */
package com.brilatix.app.data.companies.repositories

import android.content.Context
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.database.entities.CompanyDb
import com.brilatix.app.data.companies.entities.CompaniesRequest
import com.brilatix.app.data.companies.entities.Company
import com.brilatix.app.data.companies.services.CompaniesApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.services.CompaniesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BaseCompaniesRepositoryImpl(
    context: Context,
    private val service: CompaniesApiService,
    private val companyDao: CompanyDao
) : CoNetworkBoundResource<CompaniesRequest, List<Company>>(),
    CompaniesRepository {

    /**
     * Set from the latest paged response and reset on page 0; once false, further non-zero pages
     * throw CompaniesAllEntitiesException.
     */
    private var hasMorePages = true

    override val remoteResourceBinder: CoRemoteResourceBinder<CompaniesRequest, List<Company>> get() {
        return object : CoRemoteResourceBinder<CompaniesRequest, List<Company>> {
            override suspend fun getResource(query: CompaniesRequest): Flow<List<Company>> =
                emitFlow {
                    // The map below sets hasMorePages false when paging, or its next link, is null
                    // or empty.
                    service.getCompanies(
                        query.buildingUuid,
                        query.limit,
                        query.offset,
                        query.filteredTypes
                    )
                }.map { response ->
                    hasMorePages = !response.paging?.next.isNullOrEmpty()

                    response.data?.companies ?: emptyList()
                }
        }
    }

    override suspend fun getAllCompanies(buildingUuid: String): List<CompanyEntity> {
        // Null limit, offset and filter ask for the whole list in one call.
        val response = service.getCompanies(buildingUuid, null, null, null)
        val companies = response.data?.companies ?: return emptyList()
        return companies.map { it.toDomainEntity() }
    }

    override suspend fun getCachedCompanyByUuid(companyUuid: String?): CompanyEntity {
        // Reads only the local table, which getCompanyByUuid fills; a missing row becomes a
        // NullPointerException.
        return companyDao.getCompanyByUuid(companyUuid)?.toDataEntity()?.toDomainEntity()
            ?: throw NullPointerException("Database does not contain required data")
    }

    override suspend fun getCompanyByUuid(companyUuid: String?): CompanyEntity {
        val response = service.getCompanyByUuid(companyUuid)

        // Stored before returning so a later getCachedCompanyByUuid finds it.
        companyDao.insertCompany(CompanyDb(response.data))

        return response.data.toDomainEntity()
    }

    override suspend fun loadCompanies(
        buildingUuid: String,
        page: Int,
        filteredTypes: String?,
    ): Flow<Resource<List<CompanyEntity>>> {
        if (page == 0) {
            hasMorePages = true
        }

        // Checked before the fetch, so the exception is thrown by this call rather than emitted in
        // the flow.
        if (!hasMorePages) {
            throw CompaniesAllEntitiesException()
        }

        // Pages hold 15 companies each
        val request = CompaniesRequest(
            buildingUuid, 15, page * 15, filteredTypes
        )

        // The offset is page times 15, so page 2 asks for 15 companies at offset 30.
        return fetchResource(request).map {
            when (it.status) {
                Status.LOADING -> {
                    // Loading carries an empty list, not partial data.
                    Resource.loading(emptyList())
                }
                Status.ERROR -> {
                    // A NoSuchElementException becomes success with an empty list; other errors
                    // keep their error and mapped data.
                    when (it.error) {
                        is NoSuchElementException -> Resource.success(emptyList())
                        else -> Resource.error(it.error, it.data?.map { it.toDomainEntity() })
                    }
                }
                Status.SUCCESS -> {
                    Resource.success(it.data?.map { it.toDomainEntity() })
                }
            }
        }
    }

    class CompaniesAllEntitiesException : RuntimeException()
}
