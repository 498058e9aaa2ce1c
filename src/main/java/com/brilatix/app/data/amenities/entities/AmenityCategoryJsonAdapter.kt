/*
 * Reads and writes AmenityCategory JSON with Moshi, one field at a time. fromJson walks the object
 * once, matches each key by its position in a fixed option list, and clears one bit of a mask for
 * every known key it meets. toJson writes all five keys in that same order, nulls included. The
 * mask decides how the object is built: when every key was seen, the primary constructor is called
 * directly; otherwise a cached reflective constructor receives the mask so that Kotlin applies the
 * declared defaults for the absent keys. The field adapters are resolved once from the Moshi
 * instance and reused on every call.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenityCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AmenityCategory>() {
    /**
     * The order here fixes the indices that selectName returns, so the when branches in fromJson
     * and their mask bits must stay in step with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "category_uuid",
            "category_name",
            "category_weight",
            "typename",
            "amenities",
        )

    /**
     * One adapter serves all three string fields; the last argument is the property name Moshi
     * uses for error reporting.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uuid",
        )

    /**
     * This uses the boxed Integer type so that a JSON null can be read as a null categoryWeight.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "categoryWeight",
        )

    /**
     * The adapter is built for the parameterized List<Amenity> type, so each element is parsed by
     * whatever Amenity adapter the same Moshi instance supplies.
     */
    private val amenitiesAdapter: JsonAdapter<List<Amenity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Amenity::class.java,
            ),
            emptySet(),
            "amenities",
        )

    override fun fromJson(reader: JsonReader): AmenityCategory {
        return reader.run {
            var uuid: String? = null
            var name: String? = null
            var categoryWeight: Int? = null
            var typename: String? = null
            var amenities: List<Amenity>? = null
            // The mask starts with all bits set, and each known key clears its own bit, from 0x1
            // for uuid up to 0x10 for amenities.
            var mask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        uuid = stringAdapter.fromJson(this)
                        mask = mask and 0x00000001.inv()
                    }
                    1 -> {
                        name = stringAdapter.fromJson(this)
                        mask = mask and 0x00000002.inv()
                    }
                    2 -> {
                        categoryWeight = intAdapter.fromJson(this)
                        mask = mask and 0x00000004.inv()
                    }
                    3 -> {
                        typename = stringAdapter.fromJson(this)
                        mask = mask and 0x00000008.inv()
                    }
                    4 -> {
                        amenities = amenitiesAdapter.fromJson(this)
                        mask = mask and 0x00000010.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // -32 is -1 with its low five bits cleared, so all five keys were present; a key given
            // an explicit null still counts. For example, with only category_uuid and
            // category_name, the mask is -1 and ~0x3, which is -4, so the else branch runs.
            if (mask == -32) {
                AmenityCategory(
                    uuid,
                    name,
                    categoryWeight,
                    typename,
                    amenities,
                )
            } else {
                // The defaults constructor takes the five fields, then the mask as a plain int,
                // then a marker; set bits tell it which parameters get their declared defaults.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<AmenityCategory> =
                    this@AmenityCategoryJsonAdapter.constructorRef ?:
                        AmenityCategory::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this@AmenityCategoryJsonAdapter.constructorRef =  it }
                // The trailing null fills the marker parameter.
                localConstructor.newInstance(
                    uuid,
            name,
            categoryWeight,
            typename,
            amenities,
                    mask,
                    null)
            }
        }
    }

    /**
     * This is volatile so that a constructor found on one thread is visible to others; a race only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AmenityCategory>? = null

    /**
     * Only the top-level value must be non-null; field values, nulls included, are handed to the
     * field adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: AmenityCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("category_uuid")
            stringAdapter.toJson(this, value_.uuid)
            name("category_name")
            stringAdapter.toJson(this, value_.name)
            name("category_weight")
            intAdapter.toJson(this, value_.categoryWeight)
            name("typename")
            stringAdapter.toJson(this, value_.typename)
            name("amenities")
            amenitiesAdapter.toJson(this, value_.amenities)
            endObject()
        }
    }

    /**
     * 37 is only the starting buffer capacity.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("AmenityCategory").append(')')
        }
}
