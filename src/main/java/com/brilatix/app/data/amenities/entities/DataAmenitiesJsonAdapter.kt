/*
 * Converts DataAmenities to and from a JSON object with a single "amenities" key, and reads and
 * writes that list through a Moshi adapter for List<AmenityCategory>. fromJson records in a bit
 * mask whether the key appeared. When it did, it calls the ordinary constructor. Otherwise it
 * reflectively calls Kotlin's defaults-aware constructor, which is looked up once and cached in a
 * volatile field shared by all calls.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataAmenitiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataAmenities>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amenities")

    private val amenitiesAdapter: JsonAdapter<List<AmenityCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AmenityCategory::class.java),
            emptySet(), "amenities")

    @Volatile
    private var constructorRef: Constructor<DataAmenities>? = null

    override fun fromJson(reader: JsonReader): DataAmenities {
        var amenities: List<AmenityCategory>? = null
        reader.beginObject()
        // Starting at -1 keeps every bit set, and a set bit tells the synthetic constructor to use
        // that parameter's default; reading "amenities" clears bit 0, giving 0xfffffffe.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amenities = amenitiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only this exact value means the key was present; amenities can still be null here if the
        // JSON held null, because the list adapter's result is not checked.
        if (mask0 == 0xfffffffe.toInt()) {
            // Non-null value for all parameters: No reflection required.
            return DataAmenities(
                amenities = amenities
            )
        } else {
            // Reflection is required to access the synthetic constructor by reference and the resulting Constructor can be cached
            @Suppress("DEPRECATION")
            var localConstructor: Constructor<DataAmenities>? = this.constructorRef
            // Concurrent callers may each look up the constructor, but they get equivalent
            // results, so the unlocked volatile write is harmless.
            if (localConstructor == null) {
                localConstructor = DataAmenities::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Example: a missing key leaves mask0 at -1, so bit 0 stays set and the constructor
            // substitutes the declared default for amenities.
            return localConstructor.newInstance(
                amenities,
                mask0,
                /*DefaultConstructorMarker*/ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DataAmenities?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amenities")
        amenitiesAdapter.toJson(writer, value.amenities)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("DataAmenities").append(')')
        }
}
