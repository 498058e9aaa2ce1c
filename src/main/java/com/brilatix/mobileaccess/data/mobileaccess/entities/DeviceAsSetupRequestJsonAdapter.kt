/*
 * Maps DeviceAsSetupRequest to and from an object with the single key credential_id, whose value
 * is read and written by Moshi's adapter for Any. The constructor has no default, so there is no
 * mask: an absent key leaves credentialId null, and unknown keys are skipped.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceAsSetupRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceAsSetupRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("credential_id")

    /**
     * Moshi's Any adapter reads JSON numbers as Double, so an id sent as 42 arrives as 42.0. It
     * reads objects as maps and arrays as lists.
     */
    private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "credentialId")

    override fun fromJson(reader: JsonReader): DeviceAsSetupRequest {
        var credentialId: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> credentialId = objectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceAsSetupRequest(
            credentialId = credentialId
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceAsSetupRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credential_id")
        // The Any adapter chooses how to write the value from its runtime type.
        objectAdapter.toJson(writer, value.credentialId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("DeviceAsSetupRequest")
        append(')')
    }
}
