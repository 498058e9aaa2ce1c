/*
 * Turns any value annotated with RequestPayload into a Base64 string of its JSON form, for writing
 * only. Reading such a value back through fromJson always throws.
 */
package com.brilatix.miniappsdk.data.api.adapters

import android.util.Base64
import com.brilatix.miniappsdk.data.api.annotations.RequestPayload
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import timber.log.Timber

class PayloadAdapter {

    @ToJson
    fun toJson(@RequestPayload command: Any?): String? {
        return try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(Any::class.java)
            val rawString = jsonAdapter.toJson(command)
            // NO_WRAP keeps the Base64 text on one line. Any exception while building, serializing
            // or encoding is logged and returns null instead of failing the outer write.
            Base64.encode(rawString.toByteArray(), Base64.NO_WRAP).toString(charset("UTF-8"))
        } catch (e: Exception) {
            Timber.e(e, "Unable to serialize object.")
            null
        }
    }

    @FromJson
    @RequestPayload
    fun fromJson(data: String?): Any? {
        throw UnsupportedOperationException("PayloadAdapter is only used to serialize objects.")
    }

}
