/*
 * Declares the Retrofit endpoint that posts a mini app request to a URL built from its version and
 * mini app name. The trace id is sent as a query parameter, the user token as the
 * hqo-authorization header, and any caller headers are added beside the fixed JSON ones.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MiniAppProxyService {

    /**
     * POST <version>/<miniapp_name>?hqo-trace-id=<hqo-trace-id>
     */
    @Headers(
        "Accept: application/json; charset=utf-8",
        "Accept-Encoding: gzip",
        "Content-Type: application/json; charset=utf-8",
    )
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/{version}/{miniapp_name}")
    suspend fun submitProxyRequest(
        @Path("version") version: String,
        @Path("miniapp_name") miniAppName: String,

        @Query("hqo-trace-id") hqoTraceId: String,
        @Header("hqo-authorization") userAccessToken: String,

        @Body requestBody: MiniAppRequestBody,

        @HeaderMap headers: Map<String, String>
    ): Any?

    companion object {
    }
}
