/*
 * Converts Attachable to and from a JSON object with Moshi, one key per property. fromJson walks
 * the object's entries and matches each name against the options table. It then passes the value
 * to the adapter for that property's type. toJson writes every key back in a fixed order. The four
 * value adapters are built once from the supplied Moshi and reused for every call.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Attachable>() {
    /**
     * The position in this list is the index that selectName returns, so the order must stay in
     * step with the branches in fromJson. For example, "price" is entry 9 and is read by
     * intAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "title",
        "name",
        "image_url",
        "start_at",
        "type",
        "description",
        "duration",
        "subtitle",
        "price",
        "end_at",
        "rsvp_enabled",
        "status",
        "description_title",
    )

    /**
     * Shared by all eleven String properties. The last argument only names a property for Moshi's
     * messages and does not limit the adapter to uuid.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Long rather than the primitive long, matching
     * the nullable Long? property. The Int and Boolean adapters below do the same.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "duration"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "price"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "rsvpEnabled"
    )

    /**
     * Keys absent from the input leave their local at null. A key seen twice keeps its last value,
     * since each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): Attachable {
        reader.beginObject()

        var uuid: String? = null
        var title: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var startAt: String? = null
        var type: String? = null
        var description: String? = null
        var duration: Long? = null
        var subtitle: String? = null
        var price: Int? = null
        var endAt: String? = null
        var rsvpEnabled: Boolean? = null
        var status: String? = null
        var descriptionTitle: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader)

                1 -> title = stringAdapter.fromJson(reader)

                2 -> name = stringAdapter.fromJson(reader)

                3 -> imageUrl = stringAdapter.fromJson(reader)

                4 -> startAt = stringAdapter.fromJson(reader)

                5 -> type = stringAdapter.fromJson(reader)

                6 -> description = stringAdapter.fromJson(reader)

                7 -> duration = longAdapter.fromJson(reader)

                8 -> subtitle = stringAdapter.fromJson(reader)

                9 -> price = intAdapter.fromJson(reader)

                10 -> endAt = stringAdapter.fromJson(reader)

                11 -> rsvpEnabled = booleanAdapter.fromJson(reader)

                12 -> status = stringAdapter.fromJson(reader)

                13 -> descriptionTitle = stringAdapter.fromJson(reader)

                -1 -> {
                    // Names not in options come back as -1. Skipping both the name and its whole
                    // value, nested objects included, lets unknown keys pass without failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closes the object after the loop has used up all its entries, leaving the reader
        // positioned after it.
        reader.endObject()

        return Attachable(
            uuid = uuid,
            title = title,
            name = name,
            imageUrl = imageUrl,
            startAt = startAt,
            type = type,
            description = description,
            duration = duration,
            subtitle = subtitle,
            price = price,
            endAt = endAt,
            rsvpEnabled = rsvpEnabled,
            status = status,
            descriptionTitle = descriptionTitle,
        )
    }

    /**
     * Writes all fourteen keys in the same order every time. Null properties are still passed to
     * their adapters instead of being skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: Attachable?) {
        // A null Attachable is rejected outright. Callers that need to write null must wrap this
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("start_at")
        stringAdapter.toJson(writer, value_.startAt)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("end_at")
        stringAdapter.toJson(writer, value_.endAt)
        writer.name("rsvp_enabled")
        booleanAdapter.toJson(writer, value_.rsvpEnabled)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("description_title")
        stringAdapter.toJson(writer, value_.descriptionTitle)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Attachable)"
}
