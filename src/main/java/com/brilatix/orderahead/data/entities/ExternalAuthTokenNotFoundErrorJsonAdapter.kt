/*
 * Converts `ExternalAuthTokenNotFoundError` to and from JSON. The nested "data" object is
 * delegated to the `ErrorData` adapter obtained from Moshi. Reading follows a mask scheme: a seen
 * "data" key clears bit 0, which allows a direct constructor call. Otherwise a cached reflected
 * defaults constructor fills in null.
 */
package com.brilatix.orderahead.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExternalAuthTokenNotFoundErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalAuthTokenNotFoundError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Moshi resolves this adapter once per instance; it handles the nested object, including
     * `ErrorData`'s own key skipping.
     */
    private val errorDataAdapter: JsonAdapter<ErrorData?> = moshi.adapter(ErrorData::class.java,
        emptySet(), "errorData")

    @Volatile
    private var constructorRef: Constructor<ExternalAuthTokenNotFoundError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ExternalAuthTokenNotFoundError)"

    override fun fromJson(reader: JsonReader): ExternalAuthTokenNotFoundError {
        var errorData: ErrorData? = null
        // Bit 0 set means "data" was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorData = errorDataAdapter.fromJson(reader)
                    // A present key counts as read even when its value parses to null.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffe only after "data" was read.
        if (mask0 == 0xfffffffe.toInt()) {
            return ExternalAuthTokenNotFoundError(
                errorData = errorData
            )
        }
        // The lookup happens once, then is reused; `@Volatile` publishes it to other threads.
        val localConstructor = this.constructorRef ?:
                ExternalAuthTokenNotFoundError::class.java.getDeclaredConstructor(ErrorData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter; mask0 still has bit 0 set, so the
        // constructor uses the default.
        return localConstructor.newInstance(
            errorData,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalAuthTokenNotFoundError?) {
        // Fails fast on null; callers must wrap the adapter with `nullSafe()`.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The key "data" is always emitted, and the nested value is written by the `ErrorData`
        // adapter.
        errorDataAdapter.toJson(writer, value_.errorData)
        writer.endObject()
    }
}
