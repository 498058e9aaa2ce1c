/*
 * Forwards a mini app request to the proxy service. The version, mini app name and extra headers
 * are all read from the request body itself, while the user token and trace id are passed in
 * separately.
 */
package com.brilatix.miniappsdk.repository

import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody
import com.brilatix.miniappsdk.services.MiniAppProxyService

import javax.inject.Inject

class MiniAppProxyRepositoryImpl @Inject constructor(
    private val apiService: MiniAppProxyService
) : MiniAppProxyRepository {

    override suspend fun submitRequest(
        userAccessToken: String,
        requestBody: MiniAppRequestBody,
        hqoTraceId: String
    ) : Any? =
        apiService.submitProxyRequest(
            requestBody.ver,
            requestBody.meta.miniApp.mapp,
            hqoTraceId,
            userAccessToken,
            requestBody,
            requestBody.headers
        )
}
