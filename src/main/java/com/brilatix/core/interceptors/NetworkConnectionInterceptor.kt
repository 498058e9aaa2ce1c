/*
 * OkHttp interceptor that stops each request before it reaches the network when the device reports
 * no connection, and otherwise passes it down the chain.
 */
package com.brilatix.core.interceptors

import android.content.Context
import com.brilatix.core.data.exception.NoConnectivityException
import com.brilatix.core.utils.extensions.hasConnection
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!context.hasConnection()) {
            // Thrown inside the chain, so the call fails with this exception and no request is
            // sent.
            throw NoConnectivityException()
        }

        val builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }
}
