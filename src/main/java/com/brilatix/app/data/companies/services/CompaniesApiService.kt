/*
 * Retrofit endpoints for a building's paged company list and for one company by UUID, each
 * suspending and returning its wrapper type.
 */
package com.brilatix.app.data.companies.services

import com.brilatix.app.data.companies.entities.CompanyData
import com.brilatix.app.data.companies.entities.SingleCompanyData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CompaniesApiService {

    /**
     * A null limit, offset or company types argument leaves that query parameter out of the
     * request.
     */
    @GET("api/tenant/v1/buildings/{buildingUuid}/companies")
    suspend fun getCompanies(
        @Path("buildingUuid") buildingUuid: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("company_types") companyTypes: String?
    ): CompanyData

    @GET("api/tenant/v1/companies/{companyUuid}")
    suspend fun getCompanyByUuid(
        @Path("companyUuid") companyUuid: String?
    ): SingleCompanyData
}
