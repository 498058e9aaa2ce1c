/*
 * Converts Trait objects to and from JSON with Moshi, passing each property's value to an adapter
 * taken from the Moshi instance at construction. Reading fills one local per property and an int
 * bitmask that records which optional keys appeared. It then builds Trait either through its plain
 * constructor or through a reflectively found default-filling constructor that the mask drives.
 * Writing emits all eighteen keys in a fixed order. The key list in options and the branches in
 * fromJson must stay in the same order, because selectName returns a key's position in that list.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Trait>() {
    /**
     * A key's index in this list is its branch number in fromJson's when. The key company_types
     * fills companyNames, and _type fills the local nullableType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "type", "name",
            "url", "icon", "text", "_type", "modal", "order", "route", "vertical", "max_version",
            "min_version", "utility_name", "app_instance_uuid", "company_types", "available_tabs",
            "header_title")
    /**
     * Used only for uuid, which has no nullable path: a JSON null read through it makes fromJson
     * throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")
    /**
     * Shared by every nullable String property, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "modal")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "order")
    /**
     * Shared by the company_types and available_tabs keys.
     */
    private val nullableStringListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "companyNames")

    // Cached synthetic constructor that fills in defaults for absent properties
    @Volatile
    private var constructorRef: Constructor<Trait>? = null

    /**
     * Reads one JSON object and skips unknown keys with their values. A repeated key overwrites
     * the earlier value, but a bit that is already cleared stays cleared. uuid is required: a
     * missing or null uuid throws a JsonDataException built by Moshi's Util.
     */
    override fun fromJson(reader: JsonReader): Trait {
        var uuid: String? = null
        var type: String? = null
        var name: String? = null
        var url: String? = null
        var icon: String? = null
        var text: String? = null
        var nullableType: String? = null
        var modal: Boolean? = null
        var order: Int? = null
        var route: String? = null
        var vertical: String? = null
        var maxVersion: String? = null
        var minVersion: String? = null
        var utilityName: String? = null
        var appInstanceUuid: String? = null
        var companyNames: List<String>? = null
        var availableTabs: List<String>? = null
        var headerTitle: String? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor default
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for uuid fails here at once, while an absent uuid is caught only
                // after the object ends. No mask bit is cleared, so bit 0 stays set in every case.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                // Bit k stands for option index k, so type clears bit 1 (value 2), and the last
                // key, header_title, clears bit 17 (131072).
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    // The JSON key _type is held in nullableType and later passed as Trait's
                    // _type.
                    nullableType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    modal = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    vertical = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    maxVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    minVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    utilityName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    appInstanceUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    companyNames = nullableStringListAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    availableTabs = nullableStringListAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    headerTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
            }
        }
        reader.endObject()
        // -262143 is -1 with bits 1 to 17 cleared (2 + 4 + ... + 131072 = 262142), so every
        // optional key appeared, even if only as JSON null. For example, an object with only uuid
        // and name leaves mask = -1 - 4 = -5 and goes to the else branch.
        return if (mask == -262143) {
            Trait(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                type = type,
                name = name,
                url = url,
                icon = icon,
                text = text,
                _type = nullableType,
                modal = modal,
                order = order,
                route = route,
                vertical = vertical,
                maxVersion = maxVersion,
                minVersion = minVersion,
                utilityName = utilityName,
                appInstanceUuid = appInstanceUuid,
                companyNames = companyNames,
                availableTabs = availableTabs,
                headerTitle = headerTitle
            )
        } else {
            // When any optional key is missing, this finds Trait's synthetic constructor, which
            // takes the eighteen values, an int mask and a DefaultConstructorMarker. It caches the
            // constructor in constructorRef so the reflective lookup runs only on the first such
            // read; two threads racing on that first read may each do the lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Trait> = this.constructorRef
                    ?: Trait::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // An optional key given as JSON null has its bit cleared, so it stays null instead of
            // taking a default; only absent keys keep their bit. The trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                type,
                name,
                url,
                icon,
                text,
                nullableType,
                modal,
                order,
                route,
                vertical,
                maxVersion,
                minVersion,
                utilityName,
                appInstanceUuid,
                companyNames,
                availableTabs,
                headerTitle,
                mask,
                null
            )
        }
    }

    /**
     * Writes each property under its JSON key in the same order as options. A null Trait throws,
     * so callers writing nullable values need the nullSafe wrapper. Whether null properties appear
     * as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Trait?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("_type")
        nullableStringAdapter.toJson(writer, value_._type)
        writer.name("modal")
        nullableBooleanAdapter.toJson(writer, value_.modal)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value_.route)
        writer.name("vertical")
        nullableStringAdapter.toJson(writer, value_.vertical)
        writer.name("max_version")
        nullableStringAdapter.toJson(writer, value_.maxVersion)
        writer.name("min_version")
        nullableStringAdapter.toJson(writer, value_.minVersion)
        writer.name("utility_name")
        nullableStringAdapter.toJson(writer, value_.utilityName)
        writer.name("app_instance_uuid")
        nullableStringAdapter.toJson(writer, value_.appInstanceUuid)
        // companyNames goes out under company_types, which matches the name used when reading.
        writer.name("company_types")
        nullableStringListAdapter.toJson(writer, value_.companyNames)
        writer.name("available_tabs")
        nullableStringListAdapter.toJson(writer, value_.availableTabs)
        writer.name("header_title")
        nullableStringAdapter.toJson(writer, value_.headerTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Trait)"
}
