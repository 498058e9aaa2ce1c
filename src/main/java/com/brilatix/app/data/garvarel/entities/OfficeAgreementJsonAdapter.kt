/*
 * Reads and writes OfficeAgreement as a JSON object with the keys uuid, description, is_required
 * and type. fromJson decodes each known key and notes in a bitmask which keys appeared. When all
 * four keys are present it calls the plain constructor; otherwise it calls a constructor found by
 * reflection that fills in the class's defaults. toJson writes the four keys in a fixed order.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class OfficeAgreementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfficeAgreement>() {
    /**
     * The capacity 37 is the exact length of the text: 21 characters before the name, 15 for
     * OfficeAgreement and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OfficeAgreement").append(')')
    }

    /**
     * selectName returns the position of the matched key in this list, so the fromJson branches
     * and mask bits 0 to 3 must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "description",
        "is_required",
        "type"
    )

    /**
     * The uuid, description and type properties all share this one adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isRequired"
    )

    @Volatile
    private var constructorRef: Constructor<OfficeAgreement>? = null

    override fun fromJson(reader: JsonReader): OfficeAgreement {
        var uuid: String? = null
        var description: String? = null
        var isRequired: Boolean? = null
        var type: String? = null
        // Every bit starts set and each key that is read clears its own bit, so any bit still set
        // marks a property the JSON did not contain.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    isRequired = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys were read, only bits 0 to 3 are clear, which gives 0xFFFFFFF0. A JSON
        // null also clears its bit, so that property becomes null, not its default.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return OfficeAgreement(
                uuid = uuid,
                description = description,
                isRequired = isRequired,
                type = type
            )
        }

        // For example, JSON with only uuid and type clears bits 0 and 3, which leaves 0xFFFFFFF6.
        // The set bits 1 and 2 make description and isRequired take their defaults, and the final
        // null fills the marker parameter.
        @Suppress("UNCHECKED_CAST")
        return (constructorRef ?: OfficeAgreement::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it })
            .newInstance(
                uuid,
                description,
                isRequired,
                type,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: OfficeAgreement?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("is_required")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
