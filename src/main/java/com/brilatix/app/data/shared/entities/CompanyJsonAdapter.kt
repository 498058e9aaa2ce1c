/*
 * Converts Company objects to and from JSON through Moshi. fromJson reads keys into locals and
 * records in a bitmask which optional strings appeared. It then uses that mask to pick either the
 * plain constructor or a Kotlin default-argument constructor found by reflection. toJson writes
 * all four keys.
 */
package com.brilatix.app.data.shared.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Company>() {
    /**
     * selectName returns a key's index in this list, and that index picks the when branch 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "__typename",
            "uuid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "companyId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<Company>? = null

    /**
     * Capacity 29 is exactly the length of GeneratedJsonAdapter(Company).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Company").append(')')
    }

    override fun fromJson(reader: JsonReader): Company {
        var companyId: Long? = null
        var name: String? = null
        var typename: String? = null
        var uuid: String? = null
        // All bits start set; reading name, typename or uuid clears bit 1, 2 or 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null id fails here; an absent id fails later, at construction.
                    companyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId", "id",
                            reader)
                }
                1 -> {
                    // A JSON null stays null and still clears the bit, so the empty-string default
                    // is not applied.
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    typename = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()
        // The mask equals this value only when all three strings were present. Example: id and
        // name alone leave 0xfffffffd, so the reflective path runs.
        if (mask0 == 0xfffffff1.toInt()) {
            return Company(
                    companyId = companyId ?: throw Util.missingProperty("companyId", "id", reader),
                    name = name,
                    typename = typename,
                    uuid = uuid
            )
        } else {
            val constructorRef = this.constructorRef ?:
            Company::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit makes that parameter take its default, an empty string; the trailing
            // null fills the marker slot.
            return constructorRef.newInstance(
                    companyId ?: throw Util.missingProperty("companyId", "id", reader),
                    name,
                    typename,
                    uuid,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Company?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.companyId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("__typename")
        stringAdapter.toJson(writer, value_.typename)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
