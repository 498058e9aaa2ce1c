/*
 * Retrofit GET to the UUID endpoint: three strings become query parameters and the token becomes
 * the Authorization header; Retrofit omits any that are null.
 */
package com.ixtarex.stidcontroller.services

import com.ixtarex.stidcontroller.entities.UUIDResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StidApiService {

    @GET("/api/GetUUIDV3/")
    suspend fun getUUIDV3(
        @Query("confName") configName: String?,
        @Query("siteName") siteName: String?,
        @Query("email") emailInfo: String?,
        @Header("Authorization") accessToken: String?
    ): UUIDResponse

}
