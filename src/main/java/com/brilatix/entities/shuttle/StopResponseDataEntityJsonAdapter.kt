/*
 * Reads and writes StopResponseDataEntity as a JSON object with the single recognised key "stop",
 * handing the nested value to a StopEntity adapter taken from the Moshi instance. fromJson records
 * in a bit mask whether the key appeared. It then either calls the plain constructor or uses a
 * cached reflective constructor that fills in the Kotlin default for the missing parameter.
 */
package com.brilatix.entities.shuttle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class StopResponseDataEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopResponseDataEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("stop")

    private val stopAdapter: JsonAdapter<StopEntity?> =
        moshi.adapter<StopEntity?>(
            StopEntity::class.java,
            emptySet(),
            "stop"
        )

    @Volatile
    private var constructorRef: Constructor<StopResponseDataEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StopResponseDataEntity)"

    override fun fromJson(
        reader: JsonReader
    ): StopResponseDataEntity {
        reader.beginObject()
        var stop: StopEntity? = null
        // Bit 0 set means "stop" has not been seen yet; -1 starts with every bit set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys must have both their name and their value skipped, or the
                    // reader would be left mid-pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stop = stopAdapter.fromJson(reader)
                    // Clearing bit 0 marks stop as supplied, even when the JSON value itself was
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The key was present, so the ordinary constructor can be called without defaults.
        if (mask0 == 0xfffffffe.toInt()) {
            return StopResponseDataEntity(stop)
        } else {
            // The volatile field is read once; concurrent callers at worst look up the same
            // constructor twice.
            val localConstructorRef = constructorRef
            val constructor: Constructor<StopResponseDataEntity> = if (localConstructorRef == null) {
                StopResponseDataEntity::class.java.getDeclaredConstructor(
                    StopEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { this@StopResponseDataEntityJsonAdapter.constructorRef = this }
            } else {
                localConstructorRef
            }
            // The synthetic defaults constructor uses each set mask bit to apply that parameter's
            // default; the trailing null fills the marker argument.
            return constructor.newInstance(
                stop,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StopResponseDataEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stop")
        stopAdapter.toJson(writer, value_.stop)
        writer.endObject()
    }
}
