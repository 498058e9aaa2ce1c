/*
 * Converts ObjectMessage to and from JSON through Moshi, with nullable adapters for the "error"
 * text and the "statusCode" number. fromJson clears one mask bit for each key it finds. It then
 * uses the plain constructor when both keys appeared, or otherwise the cached defaults
 * constructor, so missing keys get the class defaults of null. toJson always writes both keys,
 * null values included.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ObjectMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ObjectMessage>() {
    /**
     * The index order here matches the cases in fromJson: 0 is "error" and 1 is "statusCode".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "statusCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "error")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "statusCode")

    @Volatile
    private var constructorRef: Constructor<ObjectMessage>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ObjectMessage" + ")"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ObjectMessage {
        var error: String? = null
        var statusCode: Int? = null
        // Bit 0 tracks "error" and bit 1 tracks "statusCode"; a bit still set tells the defaults
        // constructor to use that field's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. For input {"error":"x"} only bit 0 is
        // cleared, so mask0 is 0xfffffffe, the else branch runs, and statusCode takes its default
        // of null.
        if (mask0 == 0xfffffffc.toInt()) {
            return ObjectMessage(
                error = error,
                statusCode = statusCode
            )
        } else {
            // Cache the synthetic defaults constructor so the reflective lookup happens once
            val localConstructor: Constructor<ObjectMessage> = this.constructorRef
                ?: ObjectMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's order: the two fields, the mask, and
            // null for the marker parameter.
            return localConstructor.newInstance(
                error,
                statusCode,
                mask0,
                null
            )
        }
    }

    /**
     * The null check comes first; wrapping this adapter with nullSafe() lets a null value be
     * written as JSON null instead.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ObjectMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value.statusCode)
        writer.endObject()
    }
}
