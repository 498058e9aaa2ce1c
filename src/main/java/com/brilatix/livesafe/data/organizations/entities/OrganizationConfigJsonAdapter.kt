/*
 * Converts OrganizationConfig to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed options table, fills one local per field, skips unknown keys
 * and builds the object at the end. toJson writes the same four keys in a fixed order.
 */
package com.brilatix.livesafe.data.organizations.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter that reads and writes [OrganizationConfig].
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class OrganizationConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationConfig>() {

    /**
     * Positions in this table drive the branches in fromJson: phone is 0, adapter 1, hours_display
     * 2 and on_call_emergency_phone 3. Reordering the names changes that mapping.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("phone", "adapter", "hours_display", "on_call_emergency_phone")

    /**
     * One String adapter serves all four fields. The "phone" argument only names the property in
     * error messages.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "phone")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrganizationConfig").append(')')
    }

    /**
     * Keys may come in any order. An absent key leaves its field null, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): OrganizationConfig {
        reader.beginObject()
        var phone: String? = null
        var adapter: String? = null
        var hoursDisplay: String? = null
        var onCallEmergencyPhone: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, which is why
            // that branch calls skipName before skipValue.
            val index = reader.selectName(options)
            when (index) {
                0 -> phone = stringAdapter.fromJson(reader)
                1 -> adapter = stringAdapter.fromJson(reader)
                2 -> hoursDisplay = stringAdapter.fromJson(reader)
                3 -> onCallEmergencyPhone = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrganizationConfig(phone, adapter, hoursDisplay, onCallEmergencyPhone)
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationConfig?) {
        // A null config is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("adapter")
        stringAdapter.toJson(writer, value_.adapter)
        writer.name("hours_display")
        stringAdapter.toJson(writer, value_.hoursDisplay)
        writer.name("on_call_emergency_phone")
        stringAdapter.toJson(writer, value_.onCallEmergencyPhone)
        writer.endObject()
    }
}
