/*
 * Supplies the network setup for STID API calls: a base URL stored in preferences, and one HTTP
 * logging interceptor whose level follows isDebug.
 */
package com.ixtarex.stidcontroller

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.ixtarex.stidcontroller.di.StidApiServiceInfoProvider

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import javax.inject.Inject

class StidApiServiceInfoProviderImpl @Inject constructor(
    context: Context,
    private val sharedPreferences: SharedPreferences
) : StidApiServiceInfoProvider {

    override fun getBaseUrl(): String? {
        // The built-in URL is used only when the "macServerName" key is absent.
        return sharedPreferences.getString("macServerName", "https://mobile-server.example:9092")
    }

    override fun getInterceptors(): List<Interceptor> {
        // Only a debug build logs, at BODY level: full request and response bodies, headers
        // included, to logcat under the tag "StidApi".
        return listOf(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.d("StidApi", message)
            }
        }).apply {
            level = if (isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        })
    }

    /**
     * Returns false here, so the interceptor above is built with level NONE.
     */
    override fun isDebug(): Boolean = false

}
