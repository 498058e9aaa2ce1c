/*
 * Reads and writes a Building as a JSON object with Moshi. fromJson matches each key to an index
 * in options and hands the value to the long, string or Theme adapter. It also records in mask0
 * which defaultable fields were seen. If every string field was seen, it calls the primary
 * constructor. Otherwise it calls Building's defaults-aware constructor through cached reflection,
 * so missing keys take their declared defaults. toJson writes back all eleven keys under the same
 * names.
 */
package com.brilatix.app.data.shared.entities

import com.brilatix.app.data.theme.entities.Theme
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BuildingJsonAdapter(moshi: Moshi) : JsonAdapter<Building>() {
    /**
     * The order of these keys fixes the indices that selectName returns below: 0 for id, up to 10
     * for theme.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "uuid",
            "name",
            "locale",
            "image_url",
            "currency_type",
            "street_number",
            "route",
            "timezone",
            "__typename",
            "theme"
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "buildingId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val themeAdapter: JsonAdapter<Theme?> =
        moshi.adapter(Theme::class.java, emptySet(), "theme")

    @Volatile
    private var constructorRef: Constructor<Building>? = null

    override fun fromJson(reader: JsonReader): Building {
        var buildingId: Long? = null
        var uuid: String? = null
        var name: String? = null
        var locale: String? = null
        var imageUrl: String? = null
        var currencyType: String? = null
        var streetNumber: String? = null
        var route: String? = null
        var timezone: String? = null
        var typename: String? = null
        var theme: Theme? = null
        // All bits start set. Bit n stands for constructor parameter n, and clearing it marks that
        // field as supplied. Only bits 1 to 9, the string fields, are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id throws here, while a missing id throws later through
                // missingProperty.
                0 -> buildingId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buildingId", "id", reader
                    )
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // kept instead of being replaced by the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    locale = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    currencyType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    streetNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    route = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    timezone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    typename = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                // Building gives theme no default, so theme has no bit, and an absent key leaves
                // it null.
                10 -> theme = themeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This equals 0xfffffc01 exactly when bits 1 to 9 are all cleared, meaning every string
        // key was present. Example: if only "locale" is missing, bit 3 stays set, mask0 is
        // 0xfffffc09, and the reflective branch runs.
        if (mask0 == 0xfffffc01.toInt()) {
            return Building(
                buildingId = buildingId ?: throw Util.missingProperty(
                    "buildingId", "id", reader),
                uuid = uuid,
                name = name,
                locale = locale,
                imageUrl = imageUrl,
                currencyType = currencyType,
                streetNumber = streetNumber,
                route = route,
                timezone = timezone,
                typename = typename,
                theme = theme
            )
        } else {
            // Looks up the constructor that takes the eleven fields, then an Int mask, then
            // Moshi's marker type.
            val localConstructor = constructorRef ?:
            Building::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Theme::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes mask0 so that each parameter whose bit is still set takes its declared
            // default instead of the null passed here. The trailing null fills the marker slot.
            val result = localConstructor.newInstance(
                buildingId ?: throw Util.missingProperty("buildingId", "id", reader),
                uuid,
                name,
                locale,
                imageUrl,
                currencyType,
                streetNumber,
                route,
                timezone,
                typename,
                theme,
                mask0,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: Building?) {
        // A null Building is rejected here, so callers must wrap the adapter with nullSafe() to
        // write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eleven keys in a fixed order, handing each field to its adapter even when the
        // field is null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.buildingId)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("currency_type")
        stringAdapter.toJson(writer, value_.currencyType)
        writer.name("street_number")
        stringAdapter.toJson(writer, value_.streetNumber)
        writer.name("route")
        stringAdapter.toJson(writer, value_.route)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("__typename")
        stringAdapter.toJson(writer, value_.typename)
        writer.name("theme")
        themeAdapter.toJson(writer, value_.theme)
        writer.endObject()
    }

    /**
     * The result names the adapter and the Building type; 30 is only the starting capacity of the
     * builder.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Building")
        append(')')
    }
}
