/*
 * Declares the Retrofit calls for office attendance. One POST creates or updates an office request
 * and returns the stored request. GETs fetch a company's attendance terms, the priority list, the
 * approval statuses, and the requests and request metadata for a given date, company and building.
 * Each call is a suspend function whose JSON response Retrofit converts into the listed API type.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestPriority
import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestsMetadata
import com.brilatix.miniappsdk.data.api.entities.AttendanceTerm
import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.data.api.entities.OfficeRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OfficeProxyApiService {

    @Headers(
        "Accept: application/json; charset=utf-8",
        "Accept-Encoding: gzip",
        "Content-Type: application/json; charset=utf-8",
    )
    /**
     * Without a leading slash, these paths resolve relative to the base URL and keep its path
     * prefix.
     */
    @POST("api/office-requests")
    suspend fun createOrUpdateOfficeRequest(@Body officeRequest: OfficeCreateRequest): OfficeRequest

    /**
     * Retrofit URL-encodes companyUuid into the path segment.
     */
    @GET("api/companies/{companyUuid}/attendance-agreements")
    suspend fun getAttendancePolicy(@Path("companyUuid") companyUuid: String): List<AttendanceTerm>

    @GET("api/office-capacity/priorities")
    suspend fun getAttendancePriorities(): List<AttendanceRequestPriority>

    @GET("api/office-requests")
    suspend fun getAttendanceRequests(
        @Query("date") date: String,
        @Query("user_uuid") userUuid: String,
        @Query("company_uuid") companyUuid: String,
        @Query("building_uuid") buildingUuid: String,
    ): List<OfficeRequest>

    @GET("api/office-requests-metadata")
    suspend fun getAttendanceRequestsMetadata(
        @Query("date") date: String,
        @Query("company_uuid") companyUuid: String,
        @Query("building_uuid") buildingUuid: String
    ): AttendanceRequestsMetadata

    /**
     * Approval statuses come back in the same AttendanceRequestPriority type as the priorities.
     */
    @GET("api/office-capacity/approval-statuses")
    suspend fun getRequestsApprovalStatuses(): List<AttendanceRequestPriority>
}
