/*
 * Reads and writes OfficeApprovalStatus as a JSON object with the keys id, uuid, description and
 * name. fromJson reads the known keys, skips unknown ones and records in mask0 which keys
 * appeared. A complete object goes to the plain constructor; a partial one goes to a constructor
 * found by reflection that applies defaults for the missing keys. toJson writes all four keys in
 * the same order.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class OfficeApprovalStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfficeApprovalStatus>() {
    /**
     * The capacity 42 is 21 characters of prefix, 20 for OfficeApprovalStatus and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OfficeApprovalStatus").append(')')
    }

    /**
     * The positions in this list (0 for id up to 3 for name) match the when branches and mask bits
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uuid",
        "description",
        "name"
    )

    /**
     * This asks for the boxed Integer type, so id can hold null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    /**
     * This cache is filled by the first partial decode, so later partial decodes skip the
     * constructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OfficeApprovalStatus>? = null

    override fun fromJson(reader: JsonReader): OfficeApprovalStatus {
        var id: Int? = null
        var uuid: String? = null
        var description: String? = null
        var name: String? = null
        // The value -1 has all bits set, and reading a key clears that key's bit, so bits still
        // set mean the value is missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If every key was read, only the low four bits are clear, and mask0 equals 0xFFFFFFF0.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return OfficeApprovalStatus(
                id = id,
                uuid = uuid,
                description = description,
                name = name
            )
        }

        // For example, JSON with only id clears bit 0, which gives 0xFFFFFFFE. Bits 1 to 3 then
        // tell the constructor to use defaults for uuid, description and name.
        @Suppress("UNCHECKED_CAST")
        return (constructorRef ?: OfficeApprovalStatus::class.java
            .getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it })
            .newInstance(
                id,
                uuid,
                description,
                name,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: OfficeApprovalStatus?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
