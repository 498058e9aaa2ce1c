/*
 * Declares suspend Retrofit calls: one reads the farm list from a fixed relative path, and the
 * other reads an Environment from a caller-supplied path.
 */
package com.brilatix.app.data.farms.services

import com.brilatix.app.data.farms.entities.Environment
import com.brilatix.app.data.farms.entities.Farm
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FarmsApiService {

    @GET("list-farms?repo=helix&key=YOUR_API_KEY")
    suspend fun getFarms(): List<Farm>

    /**
     * With encoded = true, requestUrl is inserted without escaping, so it may contain slashes.
     */
    @GET("{requestUrl}")
    suspend fun getEnvironment(@Path("requestUrl", encoded = true) requestUrl: String?,
                               @Query("environment") environment: String): Environment
}
