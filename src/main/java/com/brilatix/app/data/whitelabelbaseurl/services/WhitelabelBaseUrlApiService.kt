/*
 * Declares a GET for a runtime config JSON, returned as a raw body.
 */
package com.brilatix.app.data.whitelabelbaseurl.services

import okhttp3.ResponseBody
import retrofit2.http.GET

interface WhitelabelBaseUrlApiService {

    @GET("whitelabel_runtime_config.json")
    suspend fun getWhitelabelBaseUrl(): ResponseBody
}
