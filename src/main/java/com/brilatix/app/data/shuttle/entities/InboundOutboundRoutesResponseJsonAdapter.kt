/*
 * Moshi adapter for the outer routes response. It reads the JSON key "data" into the responseData
 * property and writes it back under the same key. The nested object is handled by the adapter
 * Moshi supplies for InboundOutboundRoutesResponseData. It tracks whether the key was present in a
 * mask and falls back to the reflective defaults constructor when the key is absent.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboundOutboundRoutesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboundOutboundRoutesResponse>() {
    /**
     * The options hold the encoded key, so selectName returns 0 for "data" and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val responseDataAdapter: JsonAdapter<InboundOutboundRoutesResponseData?> =
            moshi.adapter(InboundOutboundRoutesResponseData::class.java, emptySet(),
            "responseData")

    @Volatile
    private var constructorRef: Constructor<InboundOutboundRoutesResponse>? = null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("InboundOutboundRoutesResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): InboundOutboundRoutesResponse {
        var responseData: InboundOutboundRoutesResponseData? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseData = responseDataAdapter.fromJson(reader)
                    // 0.inv() and 1.inv() is -1 and -2, which is -2, and ANDing that into -1
                    // leaves -2.
                    mask0 = mask0 and (0.inv() and 1.inv())
                }
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return InboundOutboundRoutesResponse(
                responseData = responseData
            )
        }
        // The lookup runs once per adapter while constructorRef stays set. The parameter types
        // must match the synthetic constructor's signature exactly, or getDeclaredConstructor
        // throws.
        val localConstructor: Constructor<InboundOutboundRoutesResponse> =
                this.constructorRef ?: InboundOutboundRoutesResponse::class.java.getDeclaredConstructor(InboundOutboundRoutesResponseData::class.java,  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
        val localResult = localConstructor.newInstance(responseData, mask0, null)
        
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: InboundOutboundRoutesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        responseDataAdapter.toJson(writer, value_.responseData)
        writer.endObject()
    }
}
