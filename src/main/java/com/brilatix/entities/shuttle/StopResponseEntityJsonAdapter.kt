/*
 * Reads and writes StopResponseEntity as a JSON object whose only recognised key, "data", is
 * passed to a StopResponseDataEntity adapter. Parsing skips unknown keys and tracks in a bit mask
 * whether "data" was seen. A direct constructor call is used when it was seen. Otherwise a
 * reflectively found defaults constructor, cached in a volatile field, supplies the declared
 * default.
 */
package com.brilatix.entities.shuttle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class StopResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopResponseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val responseDataAdapter: JsonAdapter<StopResponseDataEntity?> =
        moshi.adapter<StopResponseDataEntity?>(
            StopResponseDataEntity::class.java,
            emptySet(),
            "responseData"
        )

    @Volatile
    private var constructorRef: Constructor<StopResponseEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StopResponseEntity)"

    override fun fromJson(
        reader: JsonReader
    ): StopResponseEntity {
        reader.beginObject()
        var responseData: StopResponseDataEntity? = null
        // -1 leaves bit 0 set, meaning responseData is still unset; for example, an empty object
        // {} keeps the mask at -1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    responseData = responseDataAdapter.fromJson(reader)
                    // Clearing bit 0 turns a mask of -1 into 0xfffffffe, the exact value tested
                    // after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when "data" appeared, because bit 0 is the one parameter bit.
        if (mask0 == 0xfffffffe.toInt()) {
            return StopResponseEntity(responseData)
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<StopResponseEntity> = if (localConstructorRef == null) {
                // The lookup needs the field type, an int mask and the marker class, matching the
                // synthetic constructor Kotlin emits for defaulted parameters.
                StopResponseEntity::class.java.getDeclaredConstructor(
                    StopResponseDataEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { this@StopResponseEntityJsonAdapter.constructorRef = this }
            } else {
                localConstructorRef
            }
            // Passing mask -1 tells the constructor to ignore responseData and use its default
            // instead.
            return constructor.newInstance(
                responseData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StopResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // "data" is always written, even when responseData is null, and the nested adapter decides
        // how to write that null.
        responseDataAdapter.toJson(writer, value_.responseData)
        writer.endObject()
    }
}
