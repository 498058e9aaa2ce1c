/*
 * Reads and writes SignUpResponse as a JSON object for Moshi. fromJson matches keys against a
 * four-name table, reads each value with a shared per-type adapter, and clears a mask bit per key
 * found. A complete object goes through the primary constructor; a partial one goes through the
 * cached Kotlin defaults constructor so missing fields keep their defaults. toJson writes all four
 * fields in a fixed order.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SignUpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpResponse>() {
    /**
     * Index in this list is the when branch in fromJson; "statusCode" is index 2 and clears bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "path",
        "statusCode", "timestamp")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "statusCode")

    @Volatile
    private var constructorRef: Constructor<SignUpResponse>? = null

    override fun fromJson(reader: JsonReader): SignUpResponse {
        var message: String? = null
        var path: String? = null
        var statusCode: Int? = null
        var timestamp: String? = null
        reader.beginObject()
        // All bits set at first; each key read clears its bit.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    i = i and (1.inv())
                }

                1 -> {
                    path = stringAdapter.fromJson(reader)
                    i = i and (2.inv())
                }

                2 -> {
                    statusCode = intAdapter.fromJson(reader)
                    i = i and (4.inv())
                }

                3 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    i = i and (8.inv())
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so it and its value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 has the low four bits cleared, so all keys arrived; a body with only "message" and
        // "statusCode" leaves i at -6, and the reflective path gives path and timestamp their null
        // defaults.
        return if (i == -16) {
            SignUpResponse(message, path, statusCode, timestamp)
        } else {
            // Signature is the four field types, then the int mask and marker type Kotlin adds for
            // default parameters; stored in constructorRef after the first lookup.
            val localConstructor = constructorRef ?: SignUpResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            localConstructor.newInstance(
                message, path, statusCode, timestamp, i, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SignUpResponse?) {
        // Null input throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("message")
            stringAdapter.toJson(writer, value.message)
            writer.name("path")
            stringAdapter.toJson(writer, value.path)
            writer.name("statusCode")
            intAdapter.toJson(writer, value.statusCode)
            writer.name("timestamp")
            stringAdapter.toJson(writer, value.timestamp)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("SignUpResponse")
            append(')')
        }
    }
}
