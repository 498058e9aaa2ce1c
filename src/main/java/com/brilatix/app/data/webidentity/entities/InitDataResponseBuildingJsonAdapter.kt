/*
 * Converts InitDataResponseBuilding to and from JSON objects keyed by snake_case names. A Moshi
 * instance supplies one string adapter shared by the eight text fields and a theme adapter for the
 * nested object. fromJson fills locals while scanning keys, then builds the data class once the
 * object closes. toJson writes the same nine keys in a fixed order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InitDataResponseBuildingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitDataResponseBuilding>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches; for example "country_code" is index 5 and fills countryCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uuid", "address_1",
        "city", "administrative_area_1", "country_code", "currency_type", "timezone", "theme")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Reading and writing the nested theme is handed to whatever adapter Moshi resolves for
     * InitDataResponseTheme.
     */
    private val themeAdapter: JsonAdapter<InitDataResponseTheme?> =
        moshi.adapter(InitDataResponseTheme::class.java, emptySet(), "theme")

    /**
     * A key absent from the object leaves its local null, and a repeated key overwrites the
     * earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): InitDataResponseBuilding {
        var name: String? = null
        var uuid: String? = null
        var address1: String? = null
        var city: String? = null
        var administrativeArea1: String? = null
        var countryCode: String? = null
        var currencyType: String? = null
        var timezone: String? = null
        var theme: InitDataResponseTheme? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> address1 = stringAdapter.fromJson(reader)
                3 -> city = stringAdapter.fromJson(reader)
                4 -> administrativeArea1 = stringAdapter.fromJson(reader)
                5 -> countryCode = stringAdapter.fromJson(reader)
                6 -> currencyType = stringAdapter.fromJson(reader)
                7 -> timezone = stringAdapter.fromJson(reader)
                8 -> theme = themeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject is called only after the loop has consumed every name and value; otherwise the
        // reader would be left inside the object.
        reader.endObject()
        return InitDataResponseBuilding(
            name = name,
            uuid = uuid,
            address1 = address1,
            city = city,
            administrativeArea1 = administrativeArea1,
            countryCode = countryCode,
            currencyType = currencyType,
            timezone = timezone,
            theme = theme
        )
    }

    /**
     * A null building is refused, but each field value, null included, is passed to its adapter
     * under its wire key.
     */
    override fun toJson(writer: JsonWriter, value_: InitDataResponseBuilding?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("address_1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("administrative_area_1")
        stringAdapter.toJson(writer, value_.administrativeArea1)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("currency_type")
        stringAdapter.toJson(writer, value_.currencyType)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("theme")
        themeAdapter.toJson(writer, value_.theme)
        writer.endObject()
    }

    /**
     * Capacity 46 matches the text length exactly: 21 for "GeneratedJsonAdapter(", 24 for the type
     * name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("InitDataResponseBuilding")
        append(')')
    }
}
