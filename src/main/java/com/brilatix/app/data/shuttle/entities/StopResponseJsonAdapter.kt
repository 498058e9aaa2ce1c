/*
 * Reads and writes the StopResponse wrapper, whose only JSON key is "data", and hands the nested
 * object to the adapter Moshi supplies for StopResponseData. fromJson records in a bit mask
 * whether "data" was seen. It then builds the result with the plain constructor, or, when the key
 * was absent, through a defaults constructor found by reflection, so the class's own default fills
 * in. toJson always writes the field back, null included.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class StopResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StopResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val responseDataAdapter: JsonAdapter<StopResponseData?> =
        moshi.adapter<StopResponseData>(
            StopResponseData::class.java,
            emptySet(),
            "responseData"
        )

    /**
     * Volatile so a constructor found on one thread is seen by others; if two threads race here,
     * the worst case is that both perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StopResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "StopResponse" + ")"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StopResponse {
        var responseData: StopResponseData? = null
        // All bits start set, meaning "use the default"; bit 0 is cleared once "data" is read,
        // even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseData =
                        responseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so the plain constructor runs only when "data"
        // appeared; otherwise mask0 is still -1 and is passed on so the default applies.
        if (mask0 == 0xfffffffe.toInt()) {
            return StopResponse(
                responseData = responseData
            )
        } else {
            // Cache the synthetic defaults constructor so the reflective lookup happens once
            val localConstructor: Constructor<StopResponse> = this.constructorRef
                ?: StopResponse::class.java.getDeclaredConstructor(
                    StopResponseData::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's order: the field, the mask, and null for
            // the marker parameter.
            return localConstructor.newInstance(
                responseData,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: StopResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        responseDataAdapter.toJson(writer, value.responseData)
        writer.endObject()
    }
}
