/*
 * Reads and writes SignupBuilding as a four-key JSON object with Moshi. Unlike the Role adapter,
 * no key is required: missing keys leave their properties null and unknown keys are skipped. An
 * empty object {} therefore yields a SignupBuilding with all four fields null.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignupBuildingJsonAdapter(moshi: Moshi) : JsonAdapter<SignupBuilding>() {

    val options = JsonReader.Options.of("id", "uuid", "name", "image_url")
    /**
     * Uses the boxed Long type so that a JSON null id becomes a null property instead of an error.
     */
    val longAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "id")
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): SignupBuilding {
        reader.beginObject()
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> imageUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1, so both the key name and its value, however deeply
                    // nested, are skipped before the next key is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignupBuilding(id, uuid, name, imageUrl)
    }

    override fun toJson(writer: JsonWriter, value: SignupBuilding?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 equals 20 characters for GeneratedJsonAdapter plus 16 for
        // (SignupBuilding).
        return StringBuilder(36).run {
            append("GeneratedJsonAdapter(SignupBuilding)")
            toString()
        }
    }
}
