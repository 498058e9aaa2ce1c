/*
 * Converts JSON objects to WelteLinCreatePostReplyBody and back with a one-bit presence mask.
 * fromJson notes whether "body" appeared and ignores every other name. It then picks the plain
 * constructor or the default-argument one, and toJson always writes the body name.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for WelteLinCreatePostReplyBody with the single name body.
 */
class WelteLinCreatePostReplyBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelteLinCreatePostReplyBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "body")

    /**
     * Set the first time an object arrives without "body" and reused afterwards; because it is
     * volatile, a value written by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<WelteLinCreatePostReplyBody>? = null

    override fun fromJson(reader: JsonReader): WelteLinCreatePostReplyBody {
        var body: String? = null
        reader.beginObject()
        // Bit 0 marks body as absent, and reading body turns -1 into -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // The unknown name and its value are both skipped, so the loop resumes at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given {}, the mask stays -1 and the default constructor applies the declared default
        // null, which is the same value the local already holds.
        return if (mask0 == -2) {
            WelteLinCreatePostReplyBody(
                body = body
            )
        } else {
            val localConstructor: Constructor<WelteLinCreatePostReplyBody> =
                this.constructorRef ?:
                        WelteLinCreatePostReplyBody::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                body,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelteLinCreatePostReplyBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelteLinCreatePostReplyBody)"
}
