/*
 * Declares the Retrofit endpoints for office attendance: three GET calls for lookup data and
 * per-day metadata, one for a company's agreements, a GET that lists office requests for a date,
 * and a POST that creates one. Every method suspends, so it must be called from a coroutine. The
 * converter configured on the Retrofit instance turns each response body into the declared return
 * type.
 */
package com.brilatix.app.data.garvarel.services

import com.brilatix.app.data.garvarel.entities.AddOfficeRequestBody
import com.brilatix.app.data.garvarel.entities.OfficeAgreement
import com.brilatix.app.data.garvarel.entities.OfficeApprovalStatus
import com.brilatix.app.data.garvarel.entities.OfficeMetadata
import com.brilatix.app.data.garvarel.entities.OfficePriority
import com.brilatix.app.data.garvarel.entities.OfficeRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GarvaRelApiService {

    /**
     * A nullable query argument passed as null is left out of the URL, so that filter is not sent
     * at all.
     */
    @GET("api/office-requests-metadata")
    suspend fun getAttendanceOfficeRequestsMetadata(
        @Query("date") date: String,
        @Query("company_uuid") companyUuid: String?,
        @Query("building_uuid") buildingUuid: String?
    ): OfficeMetadata

    @GET("api/office-capacity/approval-statuses")
    suspend fun getAttendanceOfficeApprovalStatuses(): List<OfficeApprovalStatus>

    @GET("api/office-capacity/priorities")
    suspend fun getAttendanceOfficePriorities(): List<OfficePriority>

    @GET("api/companies/{companyUuid}/attendance-agreements")
    suspend fun getAttendanceOfficeAgreements(
        @Path("companyUuid") companyUuid: String
    ): List<OfficeAgreement>

    /**
     * The body is serialized by the configured converter, and the explicit header marks it as
     * JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("api/office-requests")
    suspend fun addAttendanceOfficeRequest(
        @Body officeRequest: @JvmSuppressWildcards AddOfficeRequestBody
    ): OfficeRequest

    @GET("api/office-requests")
    suspend fun getAttendanceOfficeRequests(
        @Query("date") date: String,
        @Query("user_uuid") userUuid: String?,
        @Query("company_uuid") companyUuid: String?,
        @Query("building_uuid") buildingUuid: String?
    ): List<OfficeRequest>
}
