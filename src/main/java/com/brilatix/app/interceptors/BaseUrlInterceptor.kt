/*
 * Rewrites each request's scheme, host and port to a server chosen from SharedPreferences, leaving
 * path and query untouched. The selected environment and farm are stored as strings and turned
 * into entities by StringBuilderFactory.fromJson, and the first non-null URL in the chain wins.
 */
package com.brilatix.app.interceptors

import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.session.StringBuilderFactory
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(
    private val sharedPreferences: SharedPreferences,
    context: Context,
    /** The server when the preferences pick none; null keeps the request's own address then. */
    private val defaultBaseUrl: String? = "https://www.tenant-portal.example"
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            var currRequest = request()

            val selectedEnvironmentString = sharedPreferences.getString("selected_environment", null)
            val selectedEnvironment = selectedEnvironmentString?.let {
                StringBuilderFactory.fromJson(it, EnvironmentEntity::class.java)
            }

            val selectedFarmString = sharedPreferences.getString("selected_farm", null)
            val selectedFarm = selectedFarmString?.let {
                StringBuilderFactory.fromJson(it, FarmEntity::class.java)
            }
            val whitelabelUrlString = sharedPreferences.getString("whitelabelBaseUrl", null)

            // Precedence is the selected environment, then the selected farm, then the white-label
            // URL, then the default.
            val baseUrlString =
                selectedEnvironment?.url ?: selectedFarm?.url ?: whitelabelUrlString
                ?: defaultBaseUrl

            // An unparseable URL gives null, and the request then proceeds unchanged; it does not
            // fall back to the next choice in the chain.
            val baseUrl: HttpUrl? = baseUrlString?.toHttpUrlOrNull()

            baseUrl?.let {
                val newUrl = request().url.newBuilder()
                val scheme = it.scheme
                if (!scheme.isNullOrBlank()) newUrl.scheme(scheme)
                val host = it.host
                if (!host.isNullOrBlank()) newUrl.host(host)
                val port = it.port
                // HttpUrl reports the scheme's default port when none is written, so this usually
                // copies 80 or 443.
                if (port in 1..65535) newUrl.port(port)
                currRequest = currRequest.newBuilder().url(newUrl.build()).build()
            }
            // Proceed with the request that carries the selected base URL
            proceed(currRequest)
        }
    }
}
