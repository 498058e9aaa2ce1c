/*
 * Reads and writes UiMetadata as a JSON object of two nullable strings and a nullable Int, each
 * key matched by position in options. fromJson clears one mask bit per key it finds, skips any
 * other key, and calls the primary constructor when all three were present. Otherwise the cached
 * reflective constructor receives the mask so absent properties fall back to their declared
 * defaults.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UiMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<UiMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("helix_auth_link", "success_auth_url", "timeout")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "helixAuthLink")

    /**
     * Uses the boxed Integer type so a JSON null or an absent value stays null rather than
     * becoming 0.
     */
    private val timeoutAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "timeout")

    @Volatile
    private var constructorRef: Constructor<UiMetadata>? = null

    override fun fromJson(reader: JsonReader): UiMetadata {
        var helixAuthLink: String? = null
        var successAuthUrl: String? = null
        var timeout: Int? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    helixAuthLink = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    successAuthUrl = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    timeout = timeoutAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared; if only timeout is present, mask is -1 and not
        // 4, which is -5.
        if (mask == -8) {
            return UiMetadata(helixAuthLink, successAuthUrl, timeout)
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<UiMetadata> = this.constructorRef
                ?: UiMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A bit still set in mask means its argument is ignored and the declared default is used
        // instead.
        return localConstructor.newInstance(helixAuthLink, successAuthUrl, timeout, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UiMetadata?) {
        if (value == null) {
            // Rejects null at once; wrapping with nullSafe makes null be written as JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("helix_auth_link")
        stringAdapter.toJson(writer, value.helixAuthLink)
        writer.name("success_auth_url")
        stringAdapter.toJson(writer, value.successAuthUrl)
        writer.name("timeout")
        timeoutAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }

    /**
     * 32 is the exact length of the result: 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UiMetadata").append(')')
    }
}
