/*
 * Reads and writes OfficeMetadata as a JSON object with the keys building_capacity and
 * approved_requests_count, and one integer adapter serves both keys. fromJson tracks in a two-bit
 * mask which keys appeared. If both keys appeared it calls the plain constructor; otherwise it
 * calls a constructor found by reflection and cached, which applies defaults. toJson always writes
 * both keys.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class OfficeMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfficeMetadata>() {
    /**
     * The capacity 36 is 21 prefix characters, 14 for OfficeMetadata and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OfficeMetadata").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "building_capacity",
        "approved_requests_count"
    )

    /**
     * The boxed Integer type lets either count be null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "buildingCapacity"
    )

    @Volatile
    private var constructorRef: Constructor<OfficeMetadata>? = null

    override fun fromJson(reader: JsonReader): OfficeMetadata {
        var buildingCapacity: Int? = null
        var approvedRequestsCount: Int? = null
        // Bit 0 tracks building_capacity and bit 1 tracks approved_requests_count, and a bit is
        // cleared once its key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buildingCapacity = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    approvedRequestsCount = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read clear bits 0 and 1, which gives 0xFFFFFFFC.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return OfficeMetadata(
                buildingCapacity = buildingCapacity,
                approvedRequestsCount = approvedRequestsCount
            )
        }

        // For example, JSON with only building_capacity leaves 0xFFFFFFFE, so bit 1 makes
        // approvedRequestsCount take its default.
        @Suppress("UNCHECKED_CAST")
        return (constructorRef ?: OfficeMetadata::class.java
            .getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it })
            .newInstance(
                buildingCapacity,
                approvedRequestsCount,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: OfficeMetadata?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("building_capacity")
        intAdapter.toJson(writer, value_.buildingCapacity)
        writer.name("approved_requests_count")
        intAdapter.toJson(writer, value_.approvedRequestsCount)
        writer.endObject()
    }
}
