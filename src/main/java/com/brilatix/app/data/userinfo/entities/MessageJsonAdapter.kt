/*
 * Reads and writes Message as a JSON object with the keys statusCode, message and error. fromJson
 * tracks which keys appeared in a bitmask. When all three keys are present it calls the
 * constructor directly. Otherwise a reflective defaults constructor, cached on first use, applies
 * the declared null defaults for the missing ones. toJson writes all three keys in order.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message>() {
    /**
     * The index in this list is the when branch and mask bit in fromJson: statusCode is bit 0,
     * message bit 1 and error bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "error")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun fromJson(reader: JsonReader): Message {
        var statusCode: Int? = null
        var message: String? = null
        var error: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { statusCode = integerAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { message = stringAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { error = stringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are cleared, so every key was seen. Example:
        // {"message":"x"} clears only bit 1, giving 0xfffffffd, and statusCode and error take
        // their defaults.
        return if (mask == 0xfffffff8.toInt()) {
            Message(statusCode, message, error)
        } else {
            // Missing fields are filled by the synthetic defaults constructor, driven by the mask bits.
            val localConstructor = constructorRef
                ?: Message::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Passing mask with bits 0 and 2 set makes the constructor use null for statusCode and
            // error. Since those defaults are also null, the result matches the direct call.
            localConstructor.newInstance(statusCode, message, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Message?) {
        // Writing a null Message throws here; nullSafe() wraps the adapter so that null is written
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        integerAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Message")
        append(')')
    }
}
