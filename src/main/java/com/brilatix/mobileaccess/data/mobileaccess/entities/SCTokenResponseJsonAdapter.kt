/*
 * Reads and writes SCTokenResponse as a JSON object with one known key, "data", whose nested
 * object goes to the SCData adapter. As in the other response adapters, a mask bit records whether
 * the key appeared. That bit decides between the primary constructor and a cached reflective
 * defaults constructor.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.jvm.Volatile

class SCTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SCTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableSCDataAdapter: JsonAdapter<SCData?> = moshi.adapter(SCData::class.java,
        emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SCTokenResponse>? = null

    override fun fromJson(reader: JsonReader): SCTokenResponse  {
        // Bit 0 is cleared only when "data" is read, and if it stays set the defaults constructor
        // uses data's default.
        var mask0 = -1
        var data: SCData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableSCDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 when the key was present, so the default is not needed and no
        // reflection happens.
        if (mask0 == 0xfffffffe.toInt()) {
            return SCTokenResponse(
                data
            )
        } else {
            // Looked up once and kept in constructorRef, and it is called with the value, the mask
            // and a null marker.
            val localConstructor: Constructor<SCTokenResponse> = this.constructorRef ?:
            SCTokenResponse::class.java.getDeclaredConstructor(SCData::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SCTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableSCDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 37 is 21 + 15 + 1, the length of the built string.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SCTokenResponse")
        append(')')
    }
}
