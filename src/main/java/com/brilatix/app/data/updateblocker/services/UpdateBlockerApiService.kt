/*
 * Declares a Retrofit call that fetches a brand's update blocker data by putting the brand name
 * into the whitelabels path.
 */
package com.brilatix.app.data.updateblocker.services

import com.brilatix.app.data.updateblocker.entities.UpdateBlockerData
import retrofit2.http.GET
import retrofit2.http.Path

interface UpdateBlockerApiService {

    @GET("api/tenant/v1/brand/{brandName}/whitelabels")
    suspend fun getBrandUpdateBlockerData(
        @Path("brandName") brandName: String,
    ): UpdateBlockerData

}
