/*
 * Reads and writes TraitData as a JSON object with a single data key and hands the value to a
 * Moshi adapter for TraitUtilityButtons. fromJson records in a bit mask whether data was read. If
 * it was, fromJson calls the primary constructor. If not, it calls the defaults constructor
 * through reflection so the declared default applies. That constructor is looked up once and
 * cached in a volatile field.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraitDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TraitData>() {
    /**
     * selectName returns 0 for the data key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableTraitUtilityButtonsAdapter: JsonAdapter<TraitUtilityButtons?> =
        moshi.adapter(TraitUtilityButtons::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<TraitData>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TraitData").append(')')
    }

    override fun fromJson(reader: JsonReader): TraitData {
        var data: TraitUtilityButtons? = null
        // All bits start set, and bit 0 is cleared when data is read: -1 and ~1 gives 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableTraitUtilityButtonsAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader in place for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when data appeared, even with a JSON null, so the value
        // read is passed through unchanged.
        if (mask0 == 0xfffffffe.toInt()) {
            return TraitData(
                data = data
            )
        }
        // The signature is the data parameter, the int mask and the marker. Concurrent first calls
        // may each look the constructor up, which only repeats that work.
        val localConstructor: Constructor<TraitData> = this.constructorRef ?: TraitData::class.java.getDeclaredConstructor(
            TraitUtilityButtons::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // With no data key, mask0 stays -1, so bit 0 is set and the constructor uses the default
        // of null for data.
        return localConstructor.newInstance(
            data,
            mask0,
            null
        )
    }

    /**
     * A null TraitData throws instead of writing JSON null. The data key is always written, and
     * its value, even when null, goes to the TraitUtilityButtons adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TraitData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTraitUtilityButtonsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
