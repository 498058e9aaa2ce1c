/*
 * Converts ConfigData to and from JSON with Moshi's streaming reader and writer, handing each
 * property to an adapter obtained from the Moshi instance when this adapter is built. Reading
 * records which keys were seen in a bit mask, then builds the object either directly or through a
 * cached reflective constructor that applies Kotlin defaults for the missing keys. Writing emits
 * the three names in a fixed order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigData>() {

    /**
     * Capacity 32 is the exact final length: 21 characters of prefix, 10 for the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("ConfigData")
        append(')')
    }

    /**
     * selectName returns a name's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_name",
            "default_header",
            "default_footer")

    private val appNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "appName")

    private val defaultHeaderAdapter: JsonAdapter<DefaultHeader?> =
            moshi.adapter(DefaultHeader::class.java, emptySet(), "defaultHeader")

    private val defaultFooterAdapter: JsonAdapter<DefaultFooter?> =
            moshi.adapter(DefaultFooter::class.java, emptySet(), "defaultFooter")

    override fun fromJson(reader: JsonReader): ConfigData {
        // All bits start set, and bits 0, 1 and 2 are cleared when app_name, default_header and
        // default_footer are read, even for a JSON null value; a repeated key overwrites the
        // earlier value.
        var localMask = -1
        reader.beginObject()

        var appName: String? = null
        var defaultHeader: DefaultHeader? = null
        var defaultFooter: DefaultFooter? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // appName
                    appName = appNameAdapter.fromJson(reader)

                    localMask = localMask and 0x1.inv()
                }

                1 -> {
                    // defaultHeader
                    defaultHeader = defaultHeaderAdapter.fromJson(reader)

                    localMask = localMask and 0x2.inv()
                }

                2 -> {
                    // defaultFooter
                    defaultFooter = defaultFooterAdapter.fromJson(reader)

                    localMask = localMask and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unrecognised fields are ignored rather than causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared, so every key was present. For
        // {"app_name":"x"} the mask ends as 0xfffffffe and takes the reflective path instead.
        if (localMask == 0xfffffff8.toInt()) {
            return ConfigData(
                    appName = appName,
                    defaultHeader = defaultHeader,
                    defaultFooter = defaultFooter
            )
        } else {
            // The trailing Int and marker parameters select Kotlin's defaults constructor, where
            // each set bit in the mask makes that parameter take its declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfigData> = this.constructorRef ?: ConfigData::class.java.getDeclaredConstructor(
                    String::class.java,
                    DefaultHeader::class.java,
                    DefaultFooter::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    appName,
                    defaultHeader,
                    defaultFooter,
                    localMask,
                    null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<ConfigData>? = null


    override fun toJson(writer: JsonWriter, value_: ConfigData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("app_name")
        appNameAdapter.toJson(writer, value_.appName)

        writer.name("default_header")
        defaultHeaderAdapter.toJson(writer, value_.defaultHeader)

        writer.name("default_footer")
        defaultFooterAdapter.toJson(writer, value_.defaultFooter)

        writer.endObject()
    }
}
