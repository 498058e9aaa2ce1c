/*
 * Reads and writes AttendanceRequestsMetadata for Moshi. fromJson walks the object, maps
 * "building_capacity" and "approved_requests_count" by their index in the options table, skips
 * every other key, and builds the model from whatever was found. toJson writes both keys in the
 * same order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttendanceRequestsMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttendanceRequestsMetadata>() {
    /**
     * Index 0 is building_capacity and index 1 is approved_requests_count. These must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "building_capacity", "approved_requests_count"
    )

    /**
     * The Int adapter is shared by both fields. Its name argument only labels errors.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "buildingCapacity"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AttendanceRequestsMetadata)"

    override fun fromJson(reader: JsonReader): AttendanceRequestsMetadata =
        reader.run {
            var buildingCapacity: Int? = null
            var approvedRequestsCount: Int? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> buildingCapacity = integerAdapter.fromJson(this)
                    1 -> approvedRequestsCount = integerAdapter.fromJson(this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // If a key is absent, its field stays null. For example, {} yields both values null.
            AttendanceRequestsMetadata(
                buildingCapacity = buildingCapacity,
                approvedRequestsCount = approvedRequestsCount,
            )
        }

    override fun toJson(writer: JsonWriter, value: AttendanceRequestsMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("building_capacity")
            integerAdapter.toJson(this, value.buildingCapacity)
            name("approved_requests_count")
            integerAdapter.toJson(this, value.approvedRequestsCount)
            endObject()
        }
    }
}
