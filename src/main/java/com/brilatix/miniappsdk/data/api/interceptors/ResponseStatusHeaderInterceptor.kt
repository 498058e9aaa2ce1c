/*
 * Turns an application-level failure into an HTTP error. After each call it reads the operation
 * status header, and when that maps to OPERATION_FAILURE it returns a copy of the response with
 * code 400, keeping everything else.
 */
package com.brilatix.miniappsdk.data.api.interceptors

import com.brilatix.miniappsdk.data.api.OperationStatus
import okhttp3.Interceptor
import okhttp3.Response

class ResponseStatusHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // A missing header counts as "0" (OPERATION_SUCCESS); an empty, non-numeric or
        // out-of-range value becomes OPERATION_FAILURE.
        val operationStatus =
            response.header(OPERATION_STATUS_HEADER, "0")
                ?.takeIf { it.isNotEmpty() }
                ?.toIntOrNull()
                ?.let { OperationStatus.values().getOrElse(it) { _ -> OperationStatus.OPERATION_FAILURE } }
                ?: OperationStatus.OPERATION_FAILURE

        return when (operationStatus) {
            OperationStatus.OPERATION_SUCCESS -> response
            // The when has no else, so OperationStatus has exactly two values: "0" or a missing
            // header keeps the response, while "1" and "2" both become 400.
            OperationStatus.OPERATION_FAILURE -> response.newBuilder()
                .code(HTTP_BAD_REQUEST)
                .build()
        }
    }

    companion object {
        private const val HTTP_BAD_REQUEST = 400
        private const val OPERATION_STATUS_HEADER = "HqO-Operation-Status"
    }
}
