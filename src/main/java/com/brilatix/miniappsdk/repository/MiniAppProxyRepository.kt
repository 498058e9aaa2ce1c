/*
 * Contract for submitting a mini app request with a user token and trace id.
 */
package com.brilatix.miniappsdk.repository

import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody

interface MiniAppProxyRepository {
    suspend fun submitRequest(
        userAccessToken: String,
        requestBody: MiniAppRequestBody,
        hqoTraceId: String
    ) : Any?
}
