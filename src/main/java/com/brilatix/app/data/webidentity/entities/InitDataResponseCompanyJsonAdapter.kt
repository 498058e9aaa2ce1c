/*
 * Converts between JSON objects with "uuid" and "name" keys and InitDataResponseCompany instances
 * using Moshi. fromJson reads both strings through one shared string adapter and records in a bit
 * mask which keys it saw. It then picks either the plain constructor or the Kotlin defaults
 * constructor. toJson writes both keys back in a fixed order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitDataResponseCompanyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitDataResponseCompany>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "uuid")

    @Volatile
    private var constructorCache: Constructor<InitDataResponseCompany>? = null

    override fun fromJson(reader: JsonReader): InitDataResponseCompany {
        var uuid: String? = null
        var name: String? = null
        // Each bit stays set while its property is missing, so the defaults constructor fills it in
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both properties are read, bits 0 and 1 are cleared and -1 becomes 0xfffffffc. For
        // example, JSON holding only "uuid" leaves the mask at 0xfffffffe and falls through to the
        // defaults constructor.
        if (mask == 0xfffffffc.toInt()) {
            return InitDataResponseCompany(uuid, name)
        }
        // The defaults constructor takes the two values, the mask and a marker. It is looked up
        // once by reflection and kept in the volatile field for later calls.
        val constructorToUse = constructorCache ?: InitDataResponseCompany::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorCache = it }
        return constructorToUse.newInstance(uuid, name, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: InitDataResponseCompany?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length: a 21-character prefix, the 23-character type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("InitDataResponseCompany").append(')')
    }
}
