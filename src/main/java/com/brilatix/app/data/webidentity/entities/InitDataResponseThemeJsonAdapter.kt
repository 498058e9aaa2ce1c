/*
 * Reads and writes InitDataResponseTheme as a JSON object with keys "primary1", "primary2",
 * "primary_font_color" and "font" using Moshi. The three strings share one string adapter, and the
 * font object goes to a FontsHolder adapter from the same Moshi instance. fromJson marks in a mask
 * which keys appeared, so absent ones keep the defaults declared on the data class. toJson writes
 * all four keys back.
 */
package com.brilatix.app.data.webidentity.entities

import com.brilatix.app.data.theme.entities.FontsHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitDataResponseThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitDataResponseTheme>() {
    /**
     * The index order matches the when branches: 0 is primary1 through 3 for font.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primary1", "primary2", "primary_font_color",
            "font")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "primary1")

    private val fontsHolderAdapter: JsonAdapter<FontsHolder> = moshi.adapter(
            FontsHolder::class.java, emptySet(), "font")

    @Volatile
    private var constructorCache: Constructor<InitDataResponseTheme>? = null

    override fun fromJson(reader: JsonReader): InitDataResponseTheme {
        var primary1: String? = null
        var primary2: String? = null
        // Starts as null here, but if the key is missing, the defaults constructor applies the
        // class default instead of this null.
        var primaryFontColor: String? = null
        var font: FontsHolder? = null
        // Each bit stays set while its property is missing, so the defaults constructor fills it in
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primary1 = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    primary2 = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    primaryFontColor = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    font = fontsHolderAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears bits 0 to 3, giving 0xfffffff0, and the primary constructor
        // is called directly. JSON with only "font" leaves the mask at 0xfffffff7.
        if (mask == 0xfffffff0.toInt()) {
            return InitDataResponseTheme(primary1, primary2, primaryFontColor, font)
        }
        // The defaults constructor's extra Int is the mask, and its last parameter is the marker,
        // passed as null below.
        val constructorToUse = constructorCache ?: InitDataResponseTheme::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    FontsHolder::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorCache = it }
        return constructorToUse.newInstance(primary1, primary2, primaryFontColor, font, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: InitDataResponseTheme?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary1")
        stringAdapter.toJson(writer, value.primary1)
        writer.name("primary2")
        stringAdapter.toJson(writer, value.primary2)
        writer.name("primary_font_color")
        stringAdapter.toJson(writer, value.primaryFontColor)
        writer.name("font")
        fontsHolderAdapter.toJson(writer, value.font)
        writer.endObject()
    }

    /**
     * 43 equals the 21-character prefix, the 21-character type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("InitDataResponseTheme").append(')')
    }
}
