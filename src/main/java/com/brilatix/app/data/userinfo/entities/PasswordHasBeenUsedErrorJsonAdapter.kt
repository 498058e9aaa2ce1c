/*
 * Converts PasswordHasBeenUsedError to and from a JSON object with the keys statusCode, timestamp,
 * path and a nested message object. Each key found clears one bit of a mask in fromJson. A full
 * set of four keys leads to a direct constructor call. Any missing key sends the read through a
 * cached defaults constructor. Nested message values go through the delegate Moshi supplies for
 * Message, in both fromJson and toJson.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordHasBeenUsedErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasswordHasBeenUsedError>() {
    /**
     * List order sets the mask bits: statusCode is bit 0, timestamp bit 1, path bit 2 and message
     * bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "timestamp", "path", "message")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timestamp")
    /**
     * Nested objects are delegated, so a "message" value is read and written by whatever adapter
     * Moshi resolves for Message, including its own handling of missing keys.
     */
    private val messageAdapter: JsonAdapter<Message?> = moshi.adapter(Message::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<PasswordHasBeenUsedError>? = null

    override fun fromJson(reader: JsonReader): PasswordHasBeenUsedError {
        var statusCode: Int? = null
        var timestamp: String? = null
        var path: String? = null
        var message: Message? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { statusCode = integerAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { timestamp = stringAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { path = stringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { message = messageAdapter.fromJson(reader); mask = mask and 0xfffffff7.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the low four bits cleared, meaning all keys were read. Example: a body
        // with statusCode and message only leaves bits 1 and 2 set (0xfffffff6), so timestamp and
        // path fall back to null.
        return if (mask == 0xfffffff0.toInt()) {
            PasswordHasBeenUsedError(statusCode, timestamp, path, message)
        } else {
            // Missing fields are filled by the synthetic defaults constructor, driven by the mask bits.
            val localConstructor = constructorRef
                ?: PasswordHasBeenUsedError::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Message::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask goes in the Int slot and null fills the marker parameter, which matches the
            // parameter types looked up just above.
            localConstructor.newInstance(statusCode, timestamp, path, message, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PasswordHasBeenUsedError?) {
        // A null value is refused here rather than written; callers that need JSON null wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        integerAdapter.toJson(writer, value_.statusCode)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PasswordHasBeenUsedError")
        append(')')
    }
}
